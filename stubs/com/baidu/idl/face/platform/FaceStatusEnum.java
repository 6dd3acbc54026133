// Stand-in for the Baidu face liveness SDK (not available here): the capture outcomes the app checks.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_Timeout,
    Error_DetectTimeout,
    Error_LivenessTimeout
}
