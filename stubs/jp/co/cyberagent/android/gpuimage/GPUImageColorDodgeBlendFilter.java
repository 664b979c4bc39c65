// Stand-in for GPUImage 1.x's ColorDodge blend (no GL runs here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorDodgeBlendFilter extends GPUImageTwoInputFilter {
}
