package com.ibm.qmf.qmflib.governor;

/**
 * Governor that checks every limit against one fixed schedule, e.g. the default
 * schedule or a schedule read from a properties file.
 */
public class GovernorSimpleChecker extends GovernorChecker {

	/**
	 * The schedule all checks use; set by the factory methods of Governor.
	 */
	GovernorSchedule m_schedule;

	public GovernorSimpleChecker() {
	}

	/**
	 * Every check uses this one schedule; it stays null until a Governor factory method sets it.
	 */
	public GovernorSchedule getActiveSchedule() {
		return m_schedule;
	}
}
