// Stand-in for the Baidu face liveness SDK (not available here): capture settings; kept nowhere, as there is no capture.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {

    public void setBlurnessValue(float value) {
    }

    public void setBrightnessValue(float value) {
    }

    public void setCropFaceValue(int value) {
    }

    public void setHeadPitchValue(int value) {
    }

    public void setHeadRollValue(int value) {
    }

    public void setHeadYawValue(int value) {
    }

    public void setMinFaceSize(int value) {
    }

    public void setNotFaceValue(float value) {
    }

    public void setOcclusionValue(float value) {
    }

    public void setCheckFaceQuality(boolean checkFaceQuality) {
    }

    public void setFaceDecodeNumberOfThreads(int threads) {
    }

    public void setLivenessRandom(boolean livenessRandom) {
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
    }
}
