// Stand-in for GPUImage 1.x's Overlay blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOverlayBlendFilter extends GPUImageTwoInputFilter {
}
