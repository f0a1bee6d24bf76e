// Stand-in for the virtual-app engine (com.lody.virtual), a host that is not rebuilt here: no
// virtual process runs, and a clone launches the original app.
package com.lody.virtual.remote;

/**
 * The outcome of installing a clone.
 */
public class InstallResult {
    public boolean isSuccess;
    public boolean isUpdate;
    public String packageName;
    public String error;
}
