// Stand-in for GPUImage 1.x's Lighten blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLightenBlendFilter extends GPUImageTwoInputFilter {
}
