// Stand-in for GPUImage 1.x's Color blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBlendFilter extends GPUImageTwoInputFilter {
}
