// Stand-in for GPUImage 1.x's SoftLight blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSoftLightBlendFilter extends GPUImageTwoInputFilter {
}
