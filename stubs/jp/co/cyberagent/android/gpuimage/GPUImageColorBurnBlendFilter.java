// Stand-in for GPUImage 1.x's ColorBurn blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBurnBlendFilter extends GPUImageTwoInputFilter {
}
