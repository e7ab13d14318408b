/*
 * Fits a native ad container and a spacer view into the screen height once the ad has a size. When
 * ADConstants.AD_NATIVE is set, adjustAdHeight waits with a global layout listener until flContent
 * has a nonzero height and width, then calls adjustAdContainerHeight. checkAndAdjustLayout calls
 * it directly when the container already has a height. The main layout's measured height plus the
 * ad height and a 20 dp gap is compared with the screen height minus the status and navigation
 * bars. The spacer gets the leftover space, or 0 on overflow. flContent and the spacer must use
 * LinearLayout.LayoutParams, since both are cast to that type.
 */
package com.beldeno.ad.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.beldeno.ad.ad.UIUtils;
import com.beldeno.ad.app.ADConstants;

public class AdView {
    /**
     * 智能广告适配方案：
     * 1. 保持广告高度完整显示
     * 2. 如果内容+广告总高度不足屏幕，则用占位View填充剩余空间
     * 3. 实现"内容完全展示"和"内容填满有间距"两种效果
     */
   public void adjustAdHeight(Activity mActivity, View view, int spacerViewId, int mainLayoutId, FrameLayout flContent) {
        // 监听广告容器布局完成
        if (ADConstants.AD_NATIVE) {
            flContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener stays registered until both sides are nonzero. It is removed
                    // before adjusting, so the layout passes triggered by setLayoutParams below do
                    // not run the adjustment again.
                    int adHeight = flContent.getHeight();
                    int adWidth=flContent.getWidth();
                    if (adHeight > 0&&adWidth>0) {
                        // 移除监听避免重复调用
                        flContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 智能调整布局
                        adjustAdContainerHeight(mActivity, spacerViewId, mainLayoutId,adHeight, view,flContent);
                    }
                    // Logged on every layout pass, including passes where the size is still zero.
                    LogAd.e("fl_content Height="+adHeight+"  Width="+adWidth);
                }
            });
        }
    }
    /**
     * 智能调整广告容器高度和占位View
     */
    private void adjustAdContainerHeight(Activity mActivity, int spacerViewId, int mainLayoutId,int adHeight, View rootView, FrameLayout flContent) {
        if (rootView == null||mActivity==null) return;

        // 获取屏幕信息
        int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
        int availableHeight = getAvailableScreenHeight(mActivity);

        // 查找布局组件
        LinearLayout mainLinearLayout = rootView.findViewById(mainLayoutId);
        View spacerView = rootView.findViewById(spacerViewId);

        if (mainLinearLayout != null && spacerView != null) {
            // 测量主要内容的精确高度
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                    mActivity.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mainLinearLayout.measure(widthMeasureSpec, heightMeasureSpec);

            int mainContentHeight = mainLinearLayout.getMeasuredHeight();
            int adAreaHeight = adHeight + UIUtils.dp2px(mActivity,20); // 广告高度 + 适当的底部间距（20dp）
            int totalHeight = mainContentHeight + adAreaHeight;

            LogAd.e("=== 布局高度分析 ===");
            LogAd.e("屏幕高度: " + screenHeight + "px, 可用高度: " + availableHeight + "px");
            LogAd.e("主内容高度: " + mainContentHeight + "px, 广告高度: " + adHeight + "px");
            LogAd.e("广告区域高度: " + adAreaHeight + "px, 总高度: " + totalHeight + "px");
            LogAd.e("是否完全显示: " + (totalHeight <= availableHeight ? "是" : "否"));

            // 获取布局参数
            LinearLayout.LayoutParams adParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
            LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams) spacerView.getLayoutParams();

            // 计算剩余空间
            int remainingHeight = availableHeight - totalHeight;


            // 自动化布局：根据剩余空间计算占位 View 的最终高度
            LogAd.e("=== 自动布局策略 ===");
            LogAd.e("主内容高度: " + mainContentHeight + "px");
            LogAd.e("广告高度: " + adHeight + "px");
            LogAd.e("间距高度: " + UIUtils.dp2px(mActivity,20) + "px");
            LogAd.e("总高度: " + totalHeight + "px");
            LogAd.e("可用高度: " + availableHeight + "px");
            LogAd.e("剩余空间: " + remainingHeight + "px");

            if (remainingHeight >= 0) {
                // 情况1：内容能完全显示，让占位View自动占用剩余空间
                LogAd.e("【自动布局1】内容完全显示，占位View自动占用剩余空间: " + remainingHeight + "px");

                // 广告保持原始高度
                adParams.height = adHeight;
                adParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                flContent.setLayoutParams(adParams);

                // 占位View占用剩余空间
                spacerParams.height = remainingHeight;
                spacerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Weight 0 makes the LinearLayout use this fixed height instead of sharing out
                // free space.
                spacerParams.weight = 0; // 不使用weight
                spacerView.setLayoutParams(spacerParams);
            } else {
                // 情况2：内容超出屏幕，广告高度自适应
                LogAd.e("【自动布局2】内容超出屏幕 " + Math.abs(remainingHeight) + "px，广告完全自适应");

                // With no room to reserve, the ad is left to take its natural height instead of
                // the height measured earlier.
                adParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                adParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                flContent.setLayoutParams(adParams);


                // 占位View不占用空间
                spacerParams.height = 0;
                spacerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                spacerParams.weight = 0; // 不使用weight
                spacerView.setLayoutParams(spacerParams);
            }

            LogAd.e("最终效果 - 占位View: " + spacerParams.height + "px, 广告: " + adParams.height);
        }
    }

    /**
     * 获取可用屏幕高度（排除状态栏和导航栏）
     */
    private int getAvailableScreenHeight(Activity mActivity) {
        int screenHeight = mActivity.getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = getStatusBarHeight(mActivity);
        int navigationBarHeight = getNavigationBarHeight(mActivity);

        // Both bar sizes are subtracted with no check of whether the bars are currently shown.
        return screenHeight - statusBarHeight - navigationBarHeight;
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight(Activity mActivity) {
        int result = 0;
        // getIdentifier returns 0 when the dimen does not exist, and then the height stays 0.
        int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取导航栏高度
     */
    private int getNavigationBarHeight(Activity mActivity) {
        int result = 0;
        // Same lookup as the status bar; 0 is used when the resource is absent.
        int resourceId = mActivity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 广告容器已有高度时，按当前高度重新调整布局
     */
    public void checkAndAdjustLayout(Activity mActivity, int spacerViewId, int mainLayoutId, View rootView, FrameLayout flContent) {
        // Skipped while the container has not been laid out yet; adjustAdHeight covers that case
        // by waiting for layout.
        if (flContent != null && flContent.getHeight() > 0) {
            adjustAdContainerHeight(mActivity, spacerViewId, mainLayoutId, flContent.getHeight(), rootView, flContent);
        }
    }
}
