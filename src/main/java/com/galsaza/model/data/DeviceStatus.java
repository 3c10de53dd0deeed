/*
 * Serializable status record: a name, online and busy flags and an int code.
 */
package com.galsaza.model.data;

import java.io.Serializable;

public final class DeviceStatus implements Serializable {
    public String name = "";
    public boolean isOnline = false;
    public int code = 0;
    public boolean isBusy = false;
}
