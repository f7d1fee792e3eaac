/*
 * A command-line front end drives package installation and uninstallation, collection selection
 * and granting or revoking of rights through a BaseInstaller, using a small state machine held in
 * getNextState. run reads the parameters, then either loops through states from a numbered menu
 * when no ACTION is given, or connects once and walks the ACTION string letter by letter. Each
 * state does one job and returns the next state. STATE_ERROR prints the stored message and resumes
 * at m_iPreviousState. Negative states end the menu loop. Work directory data is removed unless
 * profiles are kept, and the connection is closed on every exit path from run.
 */
package com.ibm.qmf.install;

import com.ibm.qmf.dbio.GenericServerInfo;
import com.ibm.qmf.license.LicenseDispatcher;
import com.ibm.qmf.license.LicenseEngineException;
import com.ibm.qmf.qmflib.QMFException;
import com.ibm.qmf.util.ConsoleOutputProcessor;
import com.ibm.qmf.util.LocalizedExceptionAdapter;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * The class passes itself to BaseInstaller as its ConsoleOutputProcessor, so installer-side
 * messages reach the console through printMessage, printError and
 * showPackagesToInstallAndCollectionName.
 */
public class ConsoleInstaller implements ConsoleOutputProcessor {

    private static final String COPYRIGHT =
            "Licensed Materials - Property of Northwind\n" +
            "5625-DB2\n" +
            "5724-E86\n" +
            "(c) Copyright Northwind Group 1999, 2004  All Rights Reserved.\n" +
            "(c) Copyright Contoso Labs 1999 - 2004  All Rights Reserved. \n" +
            "US Government Users Restricted Rights - Use, duplication or \n" +
            "disclosure restricted by GSA ADP Schedule Contract with Northwind Group";

    /**
     * Created at the start of run; every state reads and writes connection data, profiles, user
     * list and collection name through this one object, so values set in one state carry into
     * later ones.
     */
    private BaseInstaller m_installer;
    /**
     * Used to turn exception messages into localized text for m_strErrorMessage.
     */
    private static NLSLocalizator locDefault = NLSLocalizator.getDefaultLocalizator();
    /**
     * Letters from the ACTION parameter; null means menu mode. States skip their yes/no
     * confirmation prompts whenever this is non-null.
     */
    private String m_strAction = null;

    /**
     * Negative values end the menu loop in run: STATE_EXIT comes from a choice or a fatal error,
     * and STATE_NONE is what getNextState returns when no case sets a state.
     */
    private static final int STATE_EXIT = -2;
    private static final int STATE_NONE = -1;
    private static final int STATE_MAIN = 0;
    private static final int STATE_ERROR = 1;
    private static final int STATE_CONNECT = 10;
    private static final int STATE_INSTALL_PACKAGES = 20;
    private static final int STATE_UNINSTALL_PACKAGES = 21;
    private static final int STATE_GRANT_RIGHTS = 30;
    private static final int STATE_REVOKE_RIGHTS = 31;
    private static final int STATE_SET_COLLECTION = 32;
    private static final int STATE_CUSTOMIZE_PACKAGES = 33;
    private static final int STATE_PREINSTALL_PACKAGES = 34;
    private static final int STATE_DEPLOY_PACKAGES = 35;

    /**
     * Every path through run begins by connecting, so the menu and each action find an open
     * connection and loaded source profiles.
     */
    private int m_iCurrentState = STATE_CONNECT;
    /**
     * Where STATE_ERROR goes after printing its message. STATE_EXIT ends the session, the current
     * state retries it, and STATE_MAIN goes back to the menu.
     */
    private int m_iPreviousState = STATE_NONE;
    /**
     * Set by a failing state just before it returns STATE_ERROR, and read by the STATE_ERROR case
     * on the next call.
     */
    private String m_strErrorMessage = null;
    /**
     * One shared reader over standard input, so successive prompts consume successive lines; a
     * null from readLine (end of input) is treated as fatal in every state.
     */
    private BufferedReader m_in = null;
    /**
     * Starts false, so after the INTERACTIVE parameter is decoded it holds exactly that
     * parameter's boolean value.
     */
    private boolean m_bInteractiveMode = false;

    /**
     * Entry point; all command-line arguments go straight to run.
     */
    public static void main(String args[]) {
        new ConsoleInstaller().run(args);
    }

    /**
     * The order of steps matters: parameters must be loaded before INTERACTIVE, SDF mode and
     * ACTION are read, and connecting must succeed before any action letter is processed.
     */
    public void run(String args[]) {
        try {
            m_installer = new BaseInstaller(this);
            int iState;

            m_in = new BufferedReader(new InputStreamReader(System.in));
            printMessage(BaseInstaller.getCopyrightMessage());

            // Fills the installer from the command-line arguments; every later getter in this
            // class reads values loaded here.
            m_installer.loadAppParameters(args);

            String interactive = m_installer.getApplicationParam("INTERACTIVE");
            if (interactive != null) {
                m_bInteractiveMode |= m_installer.decodeBooleanParameter(interactive);
            }

            // Unattended runs need an SDF file; without one the run stops after the error, and the
            // finally block still cleans up.
            if (!m_bInteractiveMode && !m_installer.isSDFMode()) {
                printErrorMsg(INST.getResourceString("IDS_MissingSDFPathParameter"));
                return;
            }

            m_strAction = m_installer.getApplicationParam("ACTION", null);

            // validActions prints its own messages. In interactive mode it always returns true, so
            // an interactive run continues even without ACTION.
            if (!validActions(m_strAction) && !m_bInteractiveMode) {
                return;
            }

            // Menu mode: from STATE_CONNECT, each returned state is fed back in until a negative
            // one ends the loop. For example, CONNECT gives MAIN, menu choice 6 gives EXIT (-2),
            // and the loop stops.
            if (null == m_strAction) {
                while (m_iCurrentState >= 0) {
                    m_iCurrentState = getNextState(m_iCurrentState);
                }
                return;
            }

            // Action mode connects once. On failure, the second getNextState call only prints the
            // error through the STATE_ERROR case before returning.
            m_iCurrentState = STATE_CONNECT;
            iState = getNextState(m_iCurrentState);
            m_iCurrentState = iState;
            if (iState == STATE_ERROR) {
                iState = getNextState(m_iCurrentState);
                m_iCurrentState = iState;
                return;
            }
            // Letters run left to right, so "PCD" saves, customizes, then deploys profiles, which
            // is the same step sequence that "I" performs in one state. Letters that chooseAction
            // does not know map to STATE_NONE and are skipped.
            for (int i=0; i<m_strAction.length(); i++) {
                iState = chooseAction(m_strAction.charAt(i));
                if (STATE_NONE != iState) {
                    m_iCurrentState = iState;
                    iState = getNextState(m_iCurrentState);
                    m_iCurrentState = iState;
                    // The first failing action stops the run; later letters are not attempted, and
                    // the STATE_ERROR pass only prints the message.
                    if (iState == STATE_ERROR) {
                        iState = getNextState(m_iCurrentState);
                        m_iCurrentState = iState;
                        return;
                    }
                }
            }
        } finally {
            // Runs even after an early return or exception, so saved profile files are removed
            // unless the installer is told to keep them.
            if (!m_installer.getKeepProfiles()) {
                try {
                    m_installer.removeWorkDirectoryData();
                } catch (InstallerException e) {
                    printErrorMsg(e.getLocalizedMessage());
                }
            }
            // Any SQLException from closing is ignored so it cannot replace the outcome of the
            // run.
            try {
                m_installer.closeConnection();
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Matching is case-insensitive, so 'i' and 'I' both select installation. STATE_SET_COLLECTION
     * and STATE_EXIT are not reachable from ACTION letters.
     */
    private static int chooseAction(char chAction) {
        switch (Character.toUpperCase(chAction)) {
        case 'P':
            return STATE_PREINSTALL_PACKAGES;
        case 'I':
            return STATE_INSTALL_PACKAGES;
        case 'U':
            return STATE_UNINSTALL_PACKAGES;
        case 'G':
            return STATE_GRANT_RIGHTS;
        case 'R':
            return STATE_REVOKE_RIGHTS;
        case 'C':
            return STATE_CUSTOMIZE_PACKAGES;
        case 'D':
            return STATE_DEPLOY_PACKAGES;
        }
        return STATE_NONE;
    }

    /**
     * Writes to standard error under a localized heading, unlike printError, which uses standard
     * output.
     */
    private void printErrorMsg(String errorMessage) {
        System.err.println("\n" + INST.getResourceString("IDS_ERROR_OCCURRED") + ":" + "\n" + errorMessage);
    }

    /**
     * Gathers every missing item into one message so an unattended user sees all problems at once.
     * The connection source may come from either the JDBC URL or the server name.
     */
    private boolean validActions(String strAction) {
        int iState;
        int i;
        boolean bGrantRightsChecked = false;
        boolean bValid = true;
        String strMessage = "";

        // Interactive runs skip all checks because STATE_CONNECT and the rights states prompt for
        // whatever is missing.
        if (!m_bInteractiveMode) {
            if (null == strAction) {
                strMessage += INST.getResourceString("IDS_MissingActionParameter") + "\n";
                bValid = false;
            } else {
                // The JDBC URL takes priority; the server name is consulted only when the URL
                // yields null after spacesToNull. STATE_CONNECT uses the same order.
                String serverName = StringUtils.spacesToNull(m_installer.getJdbcUrl());
                if (null == serverName) {
                    serverName = StringUtils.spacesToNull(m_installer.getServerName());
                }
                if (null == serverName) {
                    strMessage += INST.getResourceString("IDS_MissingSourceURL") + "\n";
                    bValid = false;
                }

                String user = StringUtils.spacesToNull(m_installer.getUser());
                if (null == user) {
                    strMessage += INST.getResourceString("IDS_MissingLogin") + "\n";
                    bValid = false;
                }

                String password = StringUtils.spacesToNull(m_installer.getPassword());
                if (null == password) {
                    strMessage += INST.getResourceString("IDS_MissingPassword") + "\n";
                    bValid = false;
                }

                // Only grant and revoke letters need extra data. The flag makes "GR" check the
                // user list once and add its message at most once.
                for (i=0; i<m_strAction.length(); i++) {
                    iState = chooseAction(strAction.charAt(i));
                    switch (iState) {
                    case STATE_GRANT_RIGHTS:
                    case STATE_REVOKE_RIGHTS:
                        if (!bGrantRightsChecked) {
                            String list = m_installer.getUserList();
                            // A list containing only whitespace counts as missing.
                            if ((null == list) || (list.trim().length() == 0)) {
                                strMessage += INST.getResourceString("IDS_MissingUserList") + "\n";
                                bValid = false;
                            }
                            bGrantRightsChecked = true;
                        }
                        break;
                    }
                }
            }
            if (!bValid) {
                printErrorMsg(strMessage);
            }
        }
        return bValid;
    }

    /**
     * Performs the work for one state and returns the state to run next: STATE_MAIN after a
     * finished operation, STATE_ERROR with m_strErrorMessage and m_iPreviousState set on failure,
     * or STATE_NONE if no case sets a value.
     */
    private int getNextState(int iCurrentState) {
        int iReturnState = STATE_NONE;

        switch (iCurrentState) {
        // Prints the stored message and resumes wherever the failing state pointed. In action
        // mode, run ignores the result and returns.
        case STATE_ERROR:
            {
                printErrorMsg(m_strErrorMessage);
                iReturnState = m_iPreviousState;
                break;
            }

        // The menu maps the trimmed input "1" to "6" onto states. Any other text, such as "7" or
        // an empty line, is reported with the valid range and m_iPreviousState set to MAIN, so the
        // menu is shown again after the error.
        case STATE_MAIN:
            {
                String strInput = "";
                System.out.println("\n" + INST.getResourceString("IDS_CHOOSE_YOUR_MODE"));

                // Input
                try {
                    strInput = m_in.readLine();
                    System.out.println();

                    // End of input during the menu cannot be answered by re-prompting, so it ends
                    // the session through STATE_EXIT.
                    if (strInput == null) {
                        iReturnState = STATE_ERROR;
                        m_iPreviousState = STATE_EXIT;
                        m_strErrorMessage = INST.getResourceString("IDS_INPUT_BUFFER_IS_EMPTY");
                        break;
                    }
                } catch (IOException e) {
                    // A read failure points back to this state, so the menu is retried.
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                    break;
                }
                // Handle input
                strInput = strInput.trim();
                if (strInput.equals("1")) {
                    iReturnState = STATE_SET_COLLECTION;
                } else if (strInput.equals("2")) {
                    iReturnState = STATE_INSTALL_PACKAGES;
                } else if (strInput.equals("3")) {
                    iReturnState = STATE_UNINSTALL_PACKAGES;
                } else if (strInput.equals("4")) {
                    iReturnState = STATE_GRANT_RIGHTS;
                } else if (strInput.equals("5")) {
                    iReturnState = STATE_REVOKE_RIGHTS;
                } else if (strInput.equals("6")) {
                    iReturnState = STATE_EXIT;
                } else {
                    m_strErrorMessage = INST.getResourceString("IDS_ENTER_NUMBER", "1", "6");
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                }
                break;
            } // case STATE_MAIN

        // Collects server, user and password from parameters or prompts, stores them in the
        // installer, then opens the connection, checks the license and QMF catalog, and prepares
        // package info and source profiles that the install, uninstall and deploy states rely on.
        case STATE_CONNECT:
            {
                String serverName;
                String user;
                String password;

                try {
                    serverName = StringUtils.spacesToNull(m_installer.getJdbcUrl());
                    if (null == serverName) {
                        serverName = StringUtils.spacesToNull(m_installer.getServerName());
                    }
                    user = StringUtils.spacesToNull(m_installer.getUser());
                    password = StringUtils.spacesToNull(m_installer.getPassword());
                    // Interactive mode lists the servers from the SDF file, if one is used, and
                    // prompts only for values still missing after the parameters are read.
                    if (m_bInteractiveMode) {
                        if (m_installer.isSDFMode()) {
                            System.out.println();
                            System.out.println(INST.getResourceString("IDS_UsingSDFFile",
                                    m_installer.getSDFFilePath()));
                            System.out.println(INST.getResourceString("IDS_ValidServers"));
                            for (int i=0; i < m_installer.getServersCount(); i++) {
                                System.out.println(m_installer.getServerName(i));
                            }
                        } else {
                            System.out.println(INST.getResourceString("IDS_NotUsingSDFFile"));
                        }
                        if ((null == serverName) || (null == user) || (null == password)) {
                            System.out.println("\n" + INST.getResourceString("IDS_ENTER_CONNECTION_DATA"));
                        }
                        if (null == serverName) {
                            System.out.print(INST.getResourceString("IDS_DATABASE_NAME") + ":");
                            // Input
                            serverName = m_in.readLine();
                        }
                        if (null == user) {
                            System.out.print(INST.getResourceString("IDS_USER_NAME") + ":");
                            // Input
                            user = m_in.readLine();
                        }
                        if (null == password) {
                            System.out.print(INST.getResourceString("IDS_PASSWORD") + ":");
                            // Input
                            password = m_in.readLine();
                        }
                        // Interactive success leads to the menu. In non-interactive mode
                        // iReturnState stays STATE_NONE on success, which action mode in run does
                        // not treat as an error.
                        iReturnState = STATE_MAIN;
                        // readLine returns null only at end of input, so any null here means the
                        // input stream ran out before all three values were entered.
                        if ((serverName == null) ||
                            (password == null) ||
                            (user == null)
                        ) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_INPUT_BUFFER_IS_EMPTY");
                            break;
                        }
                    } else {
                        // Each missing value overwrites the message, so with several missing only
                        // the last one checked (password) is reported.
                        if (null == serverName) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_MissingSourceURL");
                        }
                        if (null == user) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_MissingLogin");
                        }
                        if (null == password) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_MissingPassword");
                        }
                    }
                } catch (IOException e) {
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = STATE_EXIT;
                    break;
                }
                // Server name and user are trimmed; the password is passed on exactly as entered.
                serverName = serverName.trim();
                user = user.trim();

                m_installer.setServerName(serverName);
                m_installer.setUser(user);
                m_installer.setPassword(password);
                // Steps must run in this order: the license and catalog checks need the open
                // connection, and profiles are loaded only after a successful connection. Any
                // failure ends the session with a connection error message.
                try {
                    // Open connect
                    Connection conn = m_installer.openConnection();
                    // Check license
                    checkValidLicence(conn, serverName);
                    // Check QMF catalog
                    m_installer.checkQMFCatalogPresence();
                    System.out.println(INST.getResourceString("IDS_SUCCESS_CONNECTION", serverName));
                    // Prepare source packages
                    m_installer.prepareSourcePackagesInfo();
                    // Load profiles
                    m_installer.loadSourceProfiles();
                } catch (InstallerException e) {
                    m_strErrorMessage = INST.getResourceString("IDS_CONNECTION_ERROR",
                            LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault));
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = STATE_EXIT;
                    break;
                } catch (QMFException e) {
                    m_strErrorMessage = INST.getResourceString("IDS_CONNECTION_ERROR",
                            LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault));
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = STATE_EXIT;
                    break;
                }
                break;
            }

        // Installing runs four installer steps in sequence: save profiles to the work directory,
        // customize them, load the customized ones, and upload them to the server. The first
        // InstallerException stops the sequence and returns to this state after the error.
        case STATE_INSTALL_PACKAGES:
            {
                // Only menu mode lists the packages and target collection and asks for
                // confirmation; action mode installs directly.
                if (null == m_strAction) {
                    System.out.println(INST.getResourceString("IDS_INSTALL_PACKAGES") + "\n");
                    for (int i = 0; i < m_installer.getPackageCount(); i++) {
                        System.out.println(m_installer.getPackageName(i));
                    }
                    System.out.println("\n" + INST.getResourceString("IDS_IN_COLLECTION", m_installer.getCollectionName()));
                    System.out.println("\n" + INST.getResourceString("IDS_ENTER_YES_NO"));

                    // Input
                    String strInput;
                    try {
                        strInput = m_in.readLine();
                        if (strInput == null) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_INPUT_BUFFER_IS_EMPTY");
                            break;
                        }
                    } catch (IOException e) {
                        m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                        iReturnState = STATE_ERROR;
                        m_iPreviousState = iCurrentState;
                        break;
                    }
                    // Any answer other than the localized yes word, compared case-insensitively
                    // after trimming, cancels and returns to the menu.
                    if (!strInput.trim().equalsIgnoreCase(INST.getResourceString("IDS_YES"))) {
                        iReturnState = STATE_MAIN;
                        System.out.println(INST.getResourceString("IDS_INSTALLATION_REJECTED") + "\n");
                        break;
                    }
                }
                // YES
                try {
                    m_installer.saveProfilesAtWorkDirectory();
                    m_installer.customizeProfiles();
                    m_installer.loadCustomizedProfiles();
                    m_installer.uploadProfilesToServer();
                    System.out.println(INST.getResourceString("IDS_INSTALL_PACKAGES_SUCCESS") + "\n");
                    iReturnState = STATE_MAIN;
                } catch (InstallerException e) {
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                    break;
                }
                break;
            }

        // Same confirmation flow as installation; any exception type from uninstallPackages is
        // caught and reported with the failure text, then the state is retried after the error.
        case STATE_UNINSTALL_PACKAGES:
            {
                if (null == m_strAction) {
                    System.out.println(INST.getResourceString("IDS_UNINSTALL_PACKAGES") + "\n");
                    for (int i = 0; i < m_installer.getPackageCount(); i++) {
                        System.out.println(m_installer.getPackageName(i));
                    }
                    System.out.println("\n" + INST.getResourceString("IDS_IN_COLLECTION", m_installer.getCollectionName()));
                    System.out.println("\n" + INST.getResourceString("IDS_ENTER_YES_NO"));

                    // Input
                    String strInput;
                    try {
                        strInput = m_in.readLine();
                        if (strInput == null) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_INPUT_BUFFER_IS_EMPTY");
                            break;
                        }
                    } catch (IOException e) {
                        m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                        iReturnState = STATE_ERROR;
                        m_iPreviousState = iCurrentState;
                        break;
                    }
                    if (!strInput.trim().equalsIgnoreCase(INST.getResourceString("IDS_YES"))) {
                        iReturnState = STATE_MAIN;
                        System.out.println(INST.getResourceString("IDS_INSTALLATION_REJECTED") + "\n");
                        break;
                    }
                }
                // YES
                try {
                    m_installer.uninstallPackages();
                    System.out.println(INST.getResourceString("IDS_UN_PACKAGES_SUCCESS"));
                    iReturnState = STATE_MAIN;
                } catch (Exception e) {
                    m_strErrorMessage = INST.getResourceString("IDS_UN_PACKAGES_FAILED",
                            LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault));
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                    break;
                }
                break;
            }

        // Grant and revoke share one flow and differ only in prompts and in the installer call.
        // The user list comes from the parameters or, in interactive mode when empty, from one
        // line of input.
        case STATE_GRANT_RIGHTS:
        case STATE_REVOKE_RIGHTS:
            {
                String userList = m_installer.getUserList();
                // Null is replaced by an empty string so length checks below cannot fail; an empty
                // result later means no users were given.
                userList = userList != null ? userList : "";
                String strResponse = userList;
                String strInput;

                if (m_bInteractiveMode) {
                    if (iCurrentState == STATE_GRANT_RIGHTS) {
                        strInput = INST.getResourceString("IDS_GRANT_RIGHTS_TO") + ":\n";
                    } else {
                        strInput = INST.getResourceString("IDS_REVOKE_RIGHTS_FROM") + ":\n";
                    }
                    System.out.println(strInput);
                    if ((null != userList) && (userList.length() > 0)) {
                        System.out.println(userList);
                    }
                    strResponse = userList;
                    try {
                        // A preset list is shown and used without asking; input is read only when
                        // the list is empty.
                        if (strResponse.length() == 0) {
                            strResponse = m_in.readLine();
                        }
                        if (strResponse == null) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_INPUT_BUFFER_IS_EMPTY");
                            break;
                        }
                    } catch (IOException e) {
                        m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                        iReturnState = STATE_ERROR;
                        m_iPreviousState = iCurrentState;
                        break;
                    }
                }
                // Reached also in non-interactive mode with no list, which ends the session with
                // the missing-user-list message.
                if ((null == strResponse) || (strResponse.length() == 0)) {
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = STATE_EXIT;
                    m_strErrorMessage = INST.getResourceString("IDS_MissingUserList");
                    break;
                }

                // The trimmed list is stored in the installer because grantRights and revokeRights
                // take their users from it.
                strResponse = strResponse.trim();
                m_installer.setUserList(strResponse);

                if (null == m_strAction) {
                    strResponse = "";
                    if (iCurrentState == STATE_GRANT_RIGHTS) {
                        System.out.println("\n" + INST.getResourceString("IDS_GRANT_RIGHTS_CONFIRM"));
                    } else {
                        System.out.println("\n" + INST.getResourceString("IDS_REVOKE_RIGHTS_CONFIRM"));
                    }
                    // Input
                    try {
                        strResponse = m_in.readLine();
                        if (strResponse == null) {
                            iReturnState = STATE_ERROR;
                            m_iPreviousState = STATE_EXIT;
                            m_strErrorMessage = INST.getResourceString("IDS_INPUT_BUFFER_IS_EMPTY");
                            break;
                        }
                    } catch (IOException e) {
                        m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                        iReturnState = STATE_ERROR;
                        m_iPreviousState = iCurrentState;
                        break;
                    }
                    // Declining clears the stored list so the next grant or revoke prompts for
                    // users again.
                    if (!strResponse.trim().equalsIgnoreCase(INST.getResourceString("IDS_YES"))) {
                        m_installer.setUserList(""); //clear
                        iReturnState = STATE_MAIN;
                        System.out.println(INST.getResourceString("IDS_GRANT_REVOKE_REJECTED") + "\n");
                        break;
                    }
                }
                // The same success message is printed for both grant and revoke. Success and
                // failure both clear the list, and a failure returns to the menu rather than
                // retrying.
                try {
                    if (iCurrentState == STATE_GRANT_RIGHTS) {
                        m_installer.grantRights();
                    } else {
                        m_installer.revokeRights();
                    }
                    System.out.println(INST.getResourceString("IDS_GRANT_SUCCESS"));
                    m_installer.setUserList(""); //clear
                    iReturnState = STATE_MAIN;
                } catch (InstallerException e) {
                    m_installer.setUserList(""); //clear
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = STATE_MAIN;
                    break;
                }
                break;
            }

        // Reads a new collection identifier. Input longer than 8 characters after trimming is
        // rejected, for example "COLLECTN1" with 9 characters, while an empty line keeps the
        // current name.
        case STATE_SET_COLLECTION:
            {
                System.out.println(INST.getResourceString("IDS_ENTER_COLLECTION_ID"));
                System.out.println(INST.getResourceString("IDS_CURRENT_COLLECTION_ID", m_installer.getCollectionName()));

                // Input
                String strInput;
                try {
                    strInput = m_in.readLine();
                    if (strInput == null) {
                        iReturnState = STATE_ERROR;
                        m_iPreviousState = STATE_EXIT;
                        m_strErrorMessage = INST.getResourceString("IDS_INPUT_BUFFER_IS_EMPTY");
                        break;
                    }
                } catch (IOException e) {
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                    break;
                }

                strInput = strInput.trim();
                // Returns to the menu after the error message and leaves the collection name
                // unchanged.
                if (strInput.length() > 8) {
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = STATE_MAIN;
                    m_strErrorMessage = INST.getResourceString("IDS_TOO_LONG_COLLECTION_ID");
                    break;
                }
                if (strInput.length() > 0) {
                    m_installer.setCollectionName(strInput);
                } else {
                    System.out.println(INST.getResourceString("IDS_KEEP_EXISTING_COLLECTION_ID",
                            m_installer.getCollectionName()));
                }
                System.out.println(INST.getResourceString("IDS_CURRENT_COLLECTION_ID_SET_TO",
                        m_installer.getCollectionName()));
                iReturnState = STATE_MAIN;
                break;
            }

        // Customization alone, action letter C; it works on profiles saved earlier in the work
        // directory, for example by letter P in the same ACTION string.
        case STATE_CUSTOMIZE_PACKAGES:
            {
                try {
                    m_installer.customizeProfiles();
                    System.out.println(INST.getResourceString("IDS_CUSTOMIZE_PACKAGES_SUCCESS") + "\n");
                    iReturnState = STATE_MAIN;
                } catch (InstallerException e) {
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                    break;
                }
                break;
            }

        // Action letter P: saves the source profiles to the work directory, which customize and
        // deploy then use.
        case STATE_PREINSTALL_PACKAGES:
            {
                try {
                    m_installer.saveProfilesAtWorkDirectory();
                    System.out.println(INST.getResourceString("IDS_PREINSTALL_PACKAGES_SUCCESS") + "\n");
                    iReturnState = STATE_MAIN;
                } catch (InstallerException e) {
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                    break;
                }
                break;
            }

        // Action letter D: loads customized profiles and uploads them, the last two steps of a
        // full install.
        case STATE_DEPLOY_PACKAGES:
            {
                try {
                    m_installer.loadCustomizedProfiles();
                    m_installer.uploadProfilesToServer();
                    System.out.println(INST.getResourceString("IDS_DEPLOY_PACKAGES_SUCCESS") + "\n");
                    iReturnState = STATE_MAIN;
                } catch (InstallerException e) {
                    m_strErrorMessage = LocalizedExceptionAdapter.getLocalizedMessage(e, locDefault);
                    iReturnState = STATE_ERROR;
                    m_iPreviousState = iCurrentState;
                    break;
                }
                break;
            }
        } //end switch

        return iReturnState;
    }

    //=== ConsoleOutputProcessor  implementation ======================================================================

    public void showPackagesToInstallAndCollectionName() {
        // Lists package names in installer order, followed by the collection they go into.
        System.out.println(INST.getResourceString("IDS_PACKAGE_LIST") + "\n");
        for (int i = 0; i < m_installer.getPackageCount(); i++) {
            System.out.println(m_installer.getPackageName(i));
        }
        System.out.println("\n" + INST.getResourceString("IDS_IN_COLLECTION", m_installer.getCollectionName()));
    }

    /**
     * Called back by BaseInstaller; output goes to standard output.
     */
    public void printMessage(String message) {
        System.out.println(message);
    }

    /**
     * Unlike printErrorMsg, this writes the bare message to standard output with no heading.
     */
    public void printError(String message) {
        System.out.println(message);
    }

    /**
     * Throws when server details cannot be read or when no valid license is found. STATE_CONNECT
     * catches both exception types and ends the session with a connection error.
     */
    private void checkValidLicence(Connection conn, String dataSourceDescription)
            throws InstallerException, QMFException
    {
        // check license
        GenericServerInfo serverInfo = null;
        try {
            // A SQLException from reading server details is wrapped as an InstallerException about
            // initializing the connection.
            serverInfo = GenericServerInfo.getInstance(conn);
        } catch (SQLException e) {
            throw new InstallerException(InstallerException.canNotInitializeConnection, e);
        }

        // The installer creates the license dispatcher, which then checks the server details of
        // this connection.
        LicenseDispatcher dispatcher = m_installer.initLicense("");
        try {
            // A failed check names the data source in the QMFException. Engine failures are
            // wrapped so that callers deal with only two exception types.
            if (!dispatcher.checkForValidLicenseSystem(serverInfo)) {
                throw new QMFException(39, dataSourceDescription);
            }
        } catch (LicenseEngineException e) {
            throw new QMFException(10, e);
        }
    }

}
