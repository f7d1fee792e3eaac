/*
 * Background thread that calls the access manager's delete once at start, then hourly, until
 * interrupted.
 */
package com.ibm.qmf.taglib;

class WebUserOptionsClosure extends Thread {
	private final WebUserOptions.AccessManager manager;

	WebUserOptionsClosure(WebUserOptions.AccessManager accessManager) {
		manager = accessManager;
	}

	public final void run() {
		while (!isInterrupted()) {
			manager.delete();

			try {
				Thread.sleep(3600000); // 1 hour
			} catch (InterruptedException e) {
				// An interrupt during sleep ends the loop.
				break;
			}
		}
	}
}
