package com.veldedor.ailinli.index.model;

/**
 * Data of the workbench permission answer (setWorkbenchAuth); its callers read no field.
 */
public class MModle2 {
}
