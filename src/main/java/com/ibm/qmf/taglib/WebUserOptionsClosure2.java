/*
 * Background thread that waits three minutes and then calls saveLogIfRequired, repeating until
 * interrupted.
 */
package com.ibm.qmf.taglib;

class WebUserOptionsClosure2 extends Thread {
	private final WebUserOptions.AccessManager manager; 
	WebUserOptionsClosure2(WebUserOptions.AccessManager accessManager) {
		manager=accessManager;
	}

	public final void run() {
		while (!isInterrupted()) {
			try {
				Thread.sleep(180000L);
			} catch (InterruptedException e) {
				return;
			} finally {
				// Runs even when sleep is interrupted, so a final save happens before returning.
				manager.saveLogIfRequired();
			}
		}
	}
}
