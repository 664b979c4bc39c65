// Stand-in for GPUImage 1.x's Subtract blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSubtractBlendFilter extends GPUImageTwoInputFilter {
}
