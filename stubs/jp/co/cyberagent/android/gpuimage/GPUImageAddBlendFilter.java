// Stand-in for GPUImage 1.x's Add blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageAddBlendFilter extends GPUImageTwoInputFilter {
}
