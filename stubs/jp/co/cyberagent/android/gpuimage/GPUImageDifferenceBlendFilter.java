// Stand-in for GPUImage 1.x's Difference blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDifferenceBlendFilter extends GPUImageTwoInputFilter {
}
