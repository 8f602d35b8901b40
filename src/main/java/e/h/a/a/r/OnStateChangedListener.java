package e.h.a.a.r;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 刷新状态监听
 */
public interface OnStateChangedListener {
    /**
     * 刷新状态改变回调
     * @param oldState 老的状态
     * @param newState 新的状态
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
