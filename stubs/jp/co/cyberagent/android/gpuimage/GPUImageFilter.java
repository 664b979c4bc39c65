// Stand-in for GPUImage 1.x's filter base class: no GL runs here, so a filter only keeps what it
// is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
