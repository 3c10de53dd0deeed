/*
 * Serializable record of one entry's type code, position, display name and hidden and visible
 * flags; type starts at -1.
 */
package com.galsaza.model;

import java.io.Serializable;

/**
 * 设备状态实例
 *
 *
 */
public final class DeviceStatus implements Serializable {

    public byte type = -1;

    /**
     * 顺序号
     */
    public int index = 0;

    /**
     * 显示名称
     */
    public String name = "";

    /**
     * 是否隐藏 默认未隐藏
     */
    public boolean hidden = false;

    /**
     * 是否可见
     */
    public boolean visible = true;
}
