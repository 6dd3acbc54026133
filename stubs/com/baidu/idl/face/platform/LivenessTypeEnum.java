// Stand-in for the Baidu face liveness SDK (not available here): the liveness action type; the app names no action.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
}
