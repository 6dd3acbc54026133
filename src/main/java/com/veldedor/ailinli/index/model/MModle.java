/*
 * Outer class with no fields of its own; ModuleListBean holds the four strings of one grid entry,
 * all read-only.
 */
package com.veldedor.ailinli.index.model;

/**
 * Home module list; ModuleListBean is one grid entry of Fragment_Mian2_GridView_Adapter.
 */
public class MModle {

    /**
     * Static, so entries are created without any MModle instance.
     */
    public static class ModuleListBean {
        private String iconFilePath;
        private String jumpUrl;
        private String moduleCode;
        private String moduleName;

        public String getIconFilePath() {
            return iconFilePath;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }
    }
}
