// Stand-in for GPUImage 1.x's Screen blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageScreenBlendFilter extends GPUImageTwoInputFilter {
}
