package com.ibm.qmf.qmflib.connection;

import java.sql.Driver;
import java.sql.DriverManager;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * This class loads Driver to DriverManager.
 * <p>
 * This class works with java.sql.DriverManager. Using {@link #loadDriver}
 * method will get driver by className and <code>newInstance</code>
 * it to register with DriverManager.
 * <p>
 * If Driver with specified driverName is loaded yet the loadDriver method will do
 * nothing.
 */
class DriverLoader {
    /**
     * Static, so a driver is checked and loaded once per JVM for all callers, keyed by class name.
     */
    private static final HashMap m_mpLoadedDrivers = new HashMap();
    private String m_strDriverName;
    private boolean m_bDriverLoaded;

    public DriverLoader(String driverName) {
        m_strDriverName = driverName;
        m_bDriverLoaded = false;
    }

    private boolean isDriverLoaded() {
        return m_bDriverLoaded;
    }

    /**
     * method used just register driver with DriverManager not to use its API.
     * 
     * @param driverName -
     *            class name of the driver
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws ClassNotFoundException
     */
    public static void loadDriver(String driverName) throws InstantiationException, IllegalAccessException,
            ClassNotFoundException {
        // The first check is unsynchronized; loadDriver repeats it under the instance lock.
        DriverLoader dl = getDriverLoader(driverName);
        if (dl.isDriverLoaded())
            return;

        dl.loadDriver();

    }

    private static synchronized DriverLoader getDriverLoader(final String driverName) {
        DriverLoader dl = (DriverLoader) m_mpLoadedDrivers.get(driverName);
        if (dl == null) {
            dl = new DriverLoader(driverName);
            m_mpLoadedDrivers.put(driverName, dl);
        }
        return dl;
    }

    private synchronized void loadDriver() throws InstantiationException, IllegalAccessException,
            ClassNotFoundException {

        // Another thread may have loaded the driver while this one waited for the lock.
        if (m_bDriverLoaded) { // it is second check (this check for threads)
            return;
        }

        Enumeration en = DriverManager.getDrivers();
        // A driver already registered with DriverManager under the same class name counts as
        // loaded, so no new instance is made.
        while (en.hasMoreElements() && !m_bDriverLoaded) {

            Driver drv = (Driver) en.nextElement();
            String className = drv.getClass().getName();
            m_bDriverLoaded |= className.equals(m_strDriverName);
        }

        if (!m_bDriverLoaded) { // DriverManager needs to load driver

            // Creating an instance registers the driver with DriverManager; if it throws, the flag
            // stays false and a later call retries.
            Class.forName(m_strDriverName).newInstance();
            m_bDriverLoaded = true;
        }
    }
}
