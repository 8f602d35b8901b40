package e.h.a.a.r;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import e.h.a.a.m.h_2;

/**
 * 刷新状态监听
 */
public interface c_2 {
    /**
     * 刷新状态改变回调
     * @param oldState 老的状态
     * @param newState 新的状态
     */
    void a(h_2 rl, RefreshState oldState, RefreshState newState);
}
