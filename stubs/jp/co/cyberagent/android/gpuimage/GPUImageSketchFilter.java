// Stand-in for GPUImage 1.x's sketch filter (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSketchFilter extends GPUImageFilter {
}
