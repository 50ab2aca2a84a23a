package com.torsania.client.utils;

/**
 * description :照片选择回调
 */
public interface PhotoCallBack {
    /**
     * 照片选择回调接口方法
     * @param position 位置参数
     */
    void selectback(int position);
}
