// Stand-in for GPUImage 1.x's Exclusion blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExclusionBlendFilter extends GPUImageTwoInputFilter {
}
