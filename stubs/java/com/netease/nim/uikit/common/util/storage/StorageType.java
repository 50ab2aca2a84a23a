// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.common.util.storage): kinds of files the kit writes.
package com.netease.nim.uikit.common.util.storage;

public enum StorageType {
    TYPE_TEMP
}
