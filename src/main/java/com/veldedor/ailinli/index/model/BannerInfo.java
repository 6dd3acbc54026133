package com.veldedor.ailinli.index.model;

import java.io.Serializable;

/**
 * Cached banner data; kept in the cache, so Serializable. Its callers read no field.
 */
public class BannerInfo implements Serializable {
}
