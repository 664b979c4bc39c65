// Stand-in for GPUImage 1.x's Multiply blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageMultiplyBlendFilter extends GPUImageTwoInputFilter {
}
