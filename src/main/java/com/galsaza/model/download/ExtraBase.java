package com.galsaza.model.download;

import java.io.Serializable;

/**
 * 基础对象
 */
public class ExtraBase implements Serializable {
}
