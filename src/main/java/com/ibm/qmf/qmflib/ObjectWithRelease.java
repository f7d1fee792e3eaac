package com.ibm.qmf.qmflib;

/**
 * <p>
 * Object holding resources that have to be released.
 * </p>
 * 
 */
public interface ObjectWithRelease {
    /**
     * <p>
     * Resource releasing method.
     * </p>
     * <p>
     * implementor is expected to free all referenced resources such as files or
     * database connections.
     */
    void release();
}
