/*
 * Generates SQLJ source files from the queries held by a QueryKeeperBase, one file per package
 * name it enumerates, and can also write a packInfo.txt index. For each package,
 * generateSQLJPackages opens the .sqlj file and writes a header holding a connection-context
 * class, the opening of the package class and its statement registrations. It then writes one
 * member class per query, writes the closing brace and closes the file. Text is built by filling
 * MessageFormat patterns and written through writeToSQLJFile, which turns each '\n' into the
 * platform line separator. The open class file and the info file are held in fields, so only one
 * class file is open at a time.
 */
package com.ibm.qmf.sq.install;

import com.ibm.qmf.sq.IQueryEnumerator;
import com.ibm.qmf.sq.QueryKeeperBase;
import com.ibm.qmf.sq.StaticQuery;
import com.ibm.qmf.util.DebugTracer;
import com.ibm.qmf.util.MessageFormatter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class SQLJPackageClassGenerator
{
    /**
     * Declares and casts one in-parameter in the generated execute method: {0} is the Java type
     * and {1} the index, so type String at index 0 yields "String param0 =
     * (String)getParameter(0);", whose name matches the :param0 host variable made by
     * createParameterSet.
     */
    private static final String QUERY_PARAM_PATTERN =
        "    {0} param{1} = ({0})getParameter({1}); \n"; 

    /**
     * One registration line per statement index, placed inside the generated registerStatements
     * method; index 2 gives addStatement(new Statement2());, which needs a Statement2 class
     * written by createSqljStatements.
     */
    private static final String ADD_STATEMENT_PATTERN =
        "    addStatement(new Statement{0}()); \n"; 

    /**
     * Info record of the form name=javaPackage.name_Package; package SALES with Java package
     * gen.pkg gives SALES=gen.pkg.SALES_Package.
     */
    private static final String INFO_FILE_PATTERN =
        "{0}={1}.{0}{2}";

    /**
     * Fill the Sections label of each statement banner; a query takes two consecutive section
     * numbers, any other statement one.
     */
    private static final String TWO_SECTIONS_PATTERN = "section {0}, section {1}";
    private static final String ONE_SECTIONS_PATTERN = "section {0}";
    private static final String PARAM = ":param";
    private static final String COMMA_SPACE = ", ";
    
    // Constants for the SQLJ source code generator
    
    private static final String m_strEncoding = "Cp1252";
    private static final String m_strFileExtension = ".sqlj";
    private static final String m_strClassNameSuffix = "_Package";
    private static final String m_strInfoFileFullName = "packInfo.txt";
    
    /**
     * Quoted braces ('{') are MessageFormat escapes that produce literal braces; {0} is the
     * package name, {1} the Java package and {2} the registration lines. The text declares a SQLJ
     * connection context and a subclass that returns the ConnectedProfile passed to its
     * constructor, falling back to the inherited lookup when that is null. It then opens the
     * <name>_Package class and its registerStatements method. The package class is left open so
     * the statement classes written next become its members; FOOTER_PATTERN closes it.
     */
    private static final String HEADER_PATTERN =
        "package {1}; \n" + 
        "import java.io.*; \n" + 
        "import java.util.*; \n" + 
        "import java.sql.*; \n" + 
        "import java.math.*; \n" + 
        "import sqlj.runtime.*; \n" + 
        "import sqlj.runtime.profile.*; \n\n" + 
        "import com.ibm.qmf.sq.sqlj.*; \n\n\n" + 
        "/** \n" + 
        " * This class should be generated automatically \n" +
        " */ \n" + 
        "#sql context {0}_Conn_Context;\n\n\n" +
        
        "class {0}_Conn_ContextEx extends {0}_Conn_Context\n" +
        "'{'\n\n" +
        "/**\n" +
        " * Here we store the reference to connected profile that serves\n" + 
        " * this connection context\n" +
        " */\n" +
        "private ConnectedProfile m_connectedProfile = null;\n\n" +
        "{0}_Conn_ContextEx(Connection conn, ConnectedProfile connectedProfile)\n" +
        "    throws SQLException\n" +
        "'{'\n" +
        "    super(conn);\n" +
        "    m_connectedProfile = connectedProfile;\n" +
        "'}'\n\n" +
        "public ConnectedProfile getConnectedProfile(Object profileKey)\n" +
        "    throws SQLException\n" + 
        "'{'\n" + 
        "    if (m_connectedProfile != null)\n" + 
        "    '{'\n" +
        "        return m_connectedProfile;\n" + 
        "    '}'\n" + 
        "    else\n" +
        "    '{'\n" + 
        "        return super.getConnectedProfile(profileKey);\n" +
        "    '}'\n" + 
        "'}'\n\n" + 
        "'}'\n" +
	
        "/** \n" + 
        " * This class should be generated automatically \n" +
        " */ \n" + 
        "public class {0}_Package extends SQLJPackage  \n" + 
        "'{' \n" + 
        "public {0}_Package() \n" + 
        "'{' \n" + 
        "    super(\"{0}\"); \n" + 
        "'}' \n " + 
        "\npublic void registerStatements() \n" + 
        "'{' \n" + 
        "{2} \n" + 
        "'}' \n";
        
    /**
     * Closes the class opened by HEADER_PATTERN; it has no placeholders, so the package name
     * passed with it is not used.
     */
    private static final String FOOTER_PATTERN =
        "\n'}'\n";
        
    /**
     * Banner before each statement class; it uses {0} (statement number), {5} and {6} (the query's
     * package name and name) and {7} (the sections label) and ignores the other slots of the
     * shared argument array.
     */
    private static final String STATEMENT_COMMENT_PATTERN =
        "//////////////////////////////////////////////////////////////////////// \n" +
        "// Statement {0} ({5}.{6})  Sections: {7}\n" +
        "//////////////////////////////////////////////////////////////////////// \n";
        
    /**
     * Opens member class Statement<n>; its connection constructor wraps the Connection in the
     * package's _Conn_ContextEx and passes {1}, the in-parameter count, to the SQLJStatement
     * constructor. The class stays open until PART2 is written.
     */
    private static final String QUERY_STATEMENT_PATTERN_PART1 =
        "private class Statement{0} extends SQLJStatement \n" +
        "'{' \n " +
        "\nprivate Statement{0}() \n" + 
        "'{' \n" + 
        "    super(); \n" + 
        "'}' \n " + 
        "\nStatement{0}(Connection conn, ConnectedProfile connectedProfile) \n" + 
        "    throws SQLException \n" + 
        "'{' \n" + 
        "    super(new {5}_Conn_ContextEx(conn, connectedProfile), {1}); \n" + 
        "'}' \n \n" ;

    /**
     * Completes a query statement class: getInstance builds a new connected instance, and
     * executeQuery emits the parameter declarations {2}, runs the query text {3} into Iterator<n>
     * and stores both the iterator and its ResultSet. After the closing brace it declares the
     * positional iterator Iterator<n> with the out-parameter types {4}, e.g. (String, int).
     */
    private static final String QUERY_STATEMENT_PATTERN_PART2 =
        "public SQLJStatement getInstance(Connection conn, ConnectedProfile connectedProfile) \n" + 
        "    throws SQLException \n" + 
        "'{' \n" + 
        "    return new Statement{0}(conn, connectedProfile); \n" + 
        "'}' \n " + 
        "\npublic ResultSet executeQuery() \n" + 
        "    throws SQLException \n" + 
        "'{' \n" +
        "    {5}_Conn_ContextEx context = ({5}_Conn_ContextEx)getConnectionContext(); \n" +
        "    ExecutionContext execContext = getExecutionContext(); \n" +
        "    Iterator{0} iterator; \n" +
        "{2}\n" +
        "    #sql [context, execContext] iterator = '{'{3}'}'; \n" + 
        "    setIterator(iterator); \n" +
        "    ResultSet rs = iterator.getResultSet(); \n" +
        "    setResultSet(rs); \n" +
        "    return rs; \n" +
        "'}' \n" +
        " \n" +
        "'}' \n" +
        " \n" +
        "#sql iterator Iterator{0} ({4}); \n" +
        " \n";
    
    /**
     * Text identical to QUERY_STATEMENT_PATTERN_PART1; used for every statement whose type is not
     * TYPE_QUERY.
     */
    private static final String UPDATE_STATEMENT_PATTERN_PART1 =
        "private class Statement{0} extends SQLJStatement \n" +
        "'{' \n " +
        "\nprivate Statement{0}() \n" + 
        "'{' \n" + 
        "    super(); \n" + 
        "'}' \n " + 
        "\nStatement{0}(Connection conn, ConnectedProfile connectedProfile) \n" + 
        "    throws SQLException \n" + 
        "'{' \n" + 
        "    super(new {5}_Conn_ContextEx(conn, connectedProfile), {1}); \n" + 
        "'}' \n \n" ;

    /**
     * Completes a non-query statement class: executeUpdate runs the statement text {3} with no
     * iterator and returns the update count from the execution context; no iterator declaration
     * follows, and {4} is not used.
     */
    private static final String UPDATE_STATEMENT_PATTERN_PART2 =
        "public SQLJStatement getInstance(Connection conn, ConnectedProfile connectedProfile) \n" + 
        "    throws SQLException \n" + 
        "'{' \n" + 
        "    return new Statement{0}(conn, connectedProfile); \n" + 
        "'}' \n " + 
        "\npublic int executeUpdate() \n" + 
        "    throws SQLException \n" + 
        "'{' \n" +
        "    {5}_Conn_ContextEx context = ({5}_Conn_ContextEx)getConnectionContext(); \n" +
        "    ExecutionContext execContext = getExecutionContext(); \n" +
        "{2}\n" +
        "    #sql [context, execContext] '{'{3}'}'; \n" + 
        "    return execContext.getUpdateCount(); \n" +
        "'}' \n" +
        " \n" +
        "'}' \n" +
        " \n";
    
    /**
     * Source of package names, package lengths and queries; set by the constructor.
     */
    private QueryKeeperBase m_qkbPackageSource = null;
    private String m_strJavaPackageName = null;          // Package for generated classes
    private String m_strFilesPath = "";                  // Path where we should store generated files
    
    /**
     * Both are reopened by createPackageClassFile for each package and closed by
     * closePackageClassFile before the next one is opened.
     */
    private FileOutputStream m_fos = null;               // Here we have a handle of the current opened class file 
    private PrintWriter m_opw = null;                    // Here we have a handle of the current opened class file 
 
    /**
     * Stay null unless generateSQLJPackages is called with generateInfoFile true;
     * addInfoFileRecord and closeInfoFile are only reached in that case.
     */
    private FileOutputStream m_fosInfoFl = null;         // Use for generating "packInfo.txt" file
    private PrintWriter m_opwInfoFl = null;              // Use for generating "packInfo.txt" file
    
    /**
     * Only stores its arguments; no file is opened until generateSQLJPackages runs, and filesPath
     * is the parent directory given to File for every output file.
     */
    public SQLJPackageClassGenerator(QueryKeeperBase createdBy, String javaPackageName, String filesPath)
        throws IOException
    {
        m_qkbPackageSource = createdBy;
        m_strJavaPackageName = javaPackageName;
        m_strFilesPath = filesPath;
    }
    
    
    private void createInfoFile()
        throws IOException
    {
        // The info file goes into the same directory as the class files; an existing file of that
        // name is truncated.
        File flInfo = new File(m_strFilesPath, m_strInfoFileFullName);
        
        m_fosInfoFl = new FileOutputStream(flInfo);
        // Writes are buffered and encoded as Cp1252, so nothing reaches the file until the writer
        // is flushed or closed.
        m_opwInfoFl = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(m_fosInfoFl), m_strEncoding));
    }
    
    
    private void closeInfoFile()
        throws IOException
    {
        // The writer is closed first so its buffered text is flushed to the stream before the file
        // handle is released.
        m_opwInfoFl.close();
        m_fosInfoFl.close();
    }
    
    
    private void createPackageClassFile(String packName)
        throws FileNotFoundException, IOException
    {
        // Package SALES becomes SALES_Package.sqlj, matching the class name the header declares
        // for it.
        File flClass = new File(m_strFilesPath, packName + m_strClassNameSuffix + m_strFileExtension);
        m_fos = new FileOutputStream(flClass);
        m_opw = new PrintWriter(new OutputStreamWriter(new BufferedOutputStream(m_fos), m_strEncoding));
    }

    
    private void closePackageClassFile()
        throws IOException
    {
        // Closing the writer flushes the buffered class text; this must happen before the fields
        // are replaced for the next package, or that output is lost.
        m_opw.close();
        m_fos.close();
    }
    
    
    private void writeToSQLJFile(String strBufToWrite)
        throws IOException
    {
        // Returning delimiters as tokens lets each '\n' be seen on its own; "a\nb" gives the
        // tokens a, \n, b, written as print("a"), println(), print("b").
        StringTokenizer st = new StringTokenizer(strBufToWrite, "\n", true);

        // Patterns are defined as constants in this bean. Line separator in these patterns is '\n'.
        // If we write a text to an output file, we should split this text into 
        // tokens and replace '\n' char with the line separator for current OS.
        
        while (st.hasMoreTokens())
        {
            String strToken = st.nextToken();
            
            if (strToken.equals("\n"))
            {
                m_opw.println();
            }
            else
            {
                m_opw.print(strToken);
            }
        }
    }

    
    private void createSqljHeader(String packName)
        throws IOException
    {
        // First create "addStatement" sequence for constructor of generated class
        String strAddStatements = "";
        // The number of registrations comes from getPackageLength, while createSqljStatements
        // numbers classes from the enumeration, so both must agree for every Statement<n>
        // referenced here to exist; a length of 0 leaves the registerStatements body empty.
        int packSize = m_qkbPackageSource.getPackageLength(packName);
        for (int i=0; i<packSize; i++)
        {
            strAddStatements += (MessageFormatter.format(ADD_STATEMENT_PATTERN, String.valueOf(i)));
        }
        
        // Arguments fill {0} package name, {1} Java package and {2} registration lines of
        // HEADER_PATTERN.
        writeToSQLJFile( MessageFormat.format(HEADER_PATTERN, packName, m_strJavaPackageName, strAddStatements) );
    }
    
    
    private void createSqljFooter(String packName)
        throws IOException
    {
        writeToSQLJFile(MessageFormat.format(FOOTER_PATTERN, packName));
    }
    
                     
    /**
     * Writes one statement class per query from enumeratePackage, numbered from 0 in enumeration
     * order, with database section numbers starting at 1. For each query it builds the
     * in-parameter declarations, the query text with :paramN host variables and the out-type list.
     * It then writes a banner and both halves of either the query or the update pattern, all from
     * one argument array: {0} number, {1} in count, {2} declarations, {3} query text, {4} out
     * types, {5} package name, {6} query name.
     */
    private void createSqljStatements(String packName)
        throws IOException
    {
        String strParamSet = "";
        String strQuery = "";
        String strOutParam = "";
        String[] inParamTypes = null;
        String[] outParamTypes = null;
  
        IQueryEnumerator qenum = m_qkbPackageSource.enumeratePackage(packName);
       
        int inParamsCount = 0;
        int outParamsCount = 0;
        StaticQuery oSQ = null;
        String[] saParamsList = null;

        int queryType = -1;
        // Starts at -1 because it is incremented before use, giving 0 for the first query so the
        // numbers match the header's addStatement indices.
        int nStmtNumber = -1;
        // Running section counter across the package; e.g. a query, an update and a query get
        // sections 1-2, 3 and 4-5.
        int nSectionNumber = 1;
        String strStmtSectionsNumbers = "";
        while (qenum.hasMoreQueries())
        {
            nStmtNumber++;
            oSQ = qenum.getNextQuery();

            inParamsCount = oSQ.getInParametersCount();                   
            outParamsCount = oSQ.getOutParametersCount();
            queryType = oSQ.getQueryType();

            // Create a list of parameters: ":param0, :param1, ..."
            saParamsList = createParameterSet(inParamsCount);
            
            // Reset for each query so types and declarations from the previous statement are not
            // appended to this one's.
            strOutParam = "";
            strParamSet = "";
            // Apply a parameters list to the query
            strQuery = oSQ.applyParams(saParamsList, "");
            
            // First, we create initialization statements for in-parameters.
            // To do it we need to obtain an array of their Java-types.  
            inParamTypes = null;
            // With no in-parameters inParamTypes stays null and the declaration block {2} is
            // empty.
            if (inParamsCount > 0)
            {
                inParamTypes = new String[inParamsCount];
                for (int i=0; i<inParamsCount; i++)
                {
                    inParamTypes[i] = oSQ.getInParameterAt(i).getJavaType();
                }
            }

            // Second, we create a comma-separated list of out-parameters
            // for iterator's declaration
            outParamTypes = null;
            if (outParamsCount > 0)
            {
                outParamTypes = new String[outParamsCount];
                for (int i=0; i<outParamsCount; i++)
                {
                    outParamTypes[i] = oSQ.getOutParameterAt(i).getJavaType();
                }
            }
            
            // Joins the out types with ", " and no trailing separator; String and int give
            // "String, int", which becomes the column list of the iterator declaration.
            if (outParamTypes != null)
            {
                for (int i=0; i<outParamTypes.length; i++)
                {
                    strOutParam += outParamTypes[i];
                    if (i < outParamTypes.length-1)
                    {
                        strOutParam += COMMA_SPACE;
                    }
                }
            }

            // Create initialization statements for in-parameters
            if (inParamTypes != null)
            {
                for (int i=0; i<inParamTypes.length; i++)
                {
                    // One declaration per in-parameter, so types String then int yield param0 and
                    // param1, which supply the :param0 and :param1 host variables in the query
                    // text.
                    strParamSet += (MessageFormat.format(QUERY_PARAM_PATTERN, 
                        new Object[]{inParamTypes[i], new Integer(i)}));
                }
            }

            // A query (TYPE_QUERY) returns a result set through an iterator
            if (queryType == StaticQuery.TYPE_QUERY)
            {
                // A query takes two sections
                strStmtSectionsNumbers = TWO_SECTIONS_PATTERN;
                // For a query starting at section 3 this gives "section 3, section 4" and leaves
                // the counter at 5.
                strStmtSectionsNumbers = MessageFormat.format(strStmtSectionsNumbers, 
                    new Object[] {"" + nSectionNumber, "" + (nSectionNumber+1)});
                nSectionNumber += 2;
                
                writeToSQLJFile( 
                    MessageFormat.format(
                        STATEMENT_COMMENT_PATTERN, 
                        new Object[]{
                            new Integer(nStmtNumber), 
                            new Integer(inParamsCount), 
                            strParamSet, 
                            strQuery, 
                            strOutParam, 
                            oSQ.getPackageName(), 
                            oSQ.getName(),
                            strStmtSectionsNumbers
                        } 
                    ) 
                );
                
                writeToSQLJFile( 
                    MessageFormat.format(
                        QUERY_STATEMENT_PATTERN_PART1, 
                        new Object[]{
                            new Integer(nStmtNumber), 
                            new Integer(inParamsCount), 
                            strParamSet, 
                            strQuery, 
                            strOutParam,
                            oSQ.getPackageName(), 
                            oSQ.getName() 
                        } 
                    ) 
                );
                
                writeToSQLJFile( 
                    MessageFormat.format(
                        QUERY_STATEMENT_PATTERN_PART2, 
                        new Object[]{
                            new Integer(nStmtNumber), 
                            new Integer(inParamsCount), 
                            strParamSet, 
                            strQuery, 
                            strOutParam,
                            oSQ.getPackageName(), 
                            oSQ.getName() 
                        } 
                    ) 
                );
            }
            else
            {
                // Any other statement takes one section
                strStmtSectionsNumbers = ONE_SECTIONS_PATTERN;
                // For an update at section 5 this gives "section 5" and moves the counter to 6.
                strStmtSectionsNumbers = MessageFormat.format(strStmtSectionsNumbers, 
                    new Object[] {"" + nSectionNumber} );
                nSectionNumber ++;
                
                writeToSQLJFile( 
                    MessageFormat.format(
                        STATEMENT_COMMENT_PATTERN, 
                        new Object[]{
                            new Integer(nStmtNumber), 
                            new Integer(inParamsCount), 
                            strParamSet, 
                            strQuery, 
                            strOutParam, 
                            oSQ.getPackageName(), 
                            oSQ.getName(),
                            strStmtSectionsNumbers
                        } 
                    ) 
                );
                
                writeToSQLJFile( 
                    MessageFormat.format(
                        UPDATE_STATEMENT_PATTERN_PART1, 
                        new Object[]{
                            new Integer(nStmtNumber), 
                            new Integer(inParamsCount), 
                            strParamSet, 
                            strQuery, 
                            strOutParam,
                            oSQ.getPackageName(), 
                            oSQ.getName() 
                        } 
                    ) 
                );

                writeToSQLJFile( 
                    MessageFormat.format(
                        UPDATE_STATEMENT_PATTERN_PART2, 
                        new Object[]{
                            new Integer(nStmtNumber), 
                            new Integer(inParamsCount), 
                            strParamSet, 
                            strQuery, 
                            strOutParam,
                            oSQ.getPackageName(), 
                            oSQ.getName() 
                        } 
                    ) 
                );
            }
        }
    }
    
    
    /**
     * Returns ":param0" through ":param<n-1>"; a count of 0 gives an empty array.
     */
    private String[] createParameterSet(int parametersCount)
    {
        String[] saParamsList = new String[parametersCount];
        for (int i=0; i<parametersCount; i++)
        {
            saParamsList[i] = PARAM + i;
        }
        return saParamsList;
    }
    
    
    /**
     * Add a string for the packages information file.
     */
    private void addInfoFileRecord(String packName)
        throws IOException
    {
        // println ends each record with the platform line separator, giving one name=class line
        // per package in enumeration order.
        m_opwInfoFl.println( 
            MessageFormatter.format( INFO_FILE_PATTERN, packName, m_strJavaPackageName, m_strClassNameSuffix ) );
    }
    
    
    /**
     * Processes package names in enumeration order; for each, the order open, header, statements,
     * footer, close must be kept, since the header leaves the package class open for the
     * statements and the footer closes it. With generateInfoFile false no info file is created or
     * touched.
     */
    public void generateSQLJPackages(boolean generateInfoFile)
        throws FileNotFoundException, IOException
    {
        Enumeration packNamesEnum = m_qkbPackageSource.getPackageNamesEnum();
        
        if (generateInfoFile)
        {
            // The info file is opened once before the loop, receives one record per package and is
            // closed after the last one.
            createInfoFile();
        }

        while (packNamesEnum.hasMoreElements())
        {
            String packName = (String)packNamesEnum.nextElement();

            createPackageClassFile(packName);
            createSqljHeader(packName);

            createSqljStatements(packName);

            createSqljFooter(packName);
            closePackageClassFile();

            if (generateInfoFile)
            {
                addInfoFileRecord(packName);
            }
        }
        
        if (generateInfoFile)
        {
            closeInfoFile();
        }
    }
    
    
    /**
     * Expects the query keeper class name, the target Java package and the target directory; this
     * entry point never writes the info file.
     */
    public static void main(String[] args)
    {
        if (args.length < 3)
        {
            System.out.println("Usage:");
            System.out.println("SQLJGeneratorMain <queries source> <target package> <target directory>");
            return;
        }
        QueryKeeperBase qKeeper = null;
        
        try
        {
            // The first argument is loaded by name and built with its no-argument constructor, so
            // it must name a QueryKeeperBase subclass; on any failure the exception is traced and
            // qKeeper stays null.
            qKeeper = (QueryKeeperBase)Class.forName( args[0] ).newInstance();
        }
        catch (Exception ex) 
        {
            DebugTracer.outPrintStackTrace(ex);
            DebugTracer.outPrintln(ex.getMessage());
        }
      
        SQLJPackageClassGenerator sQLJGenerator = null;
        try
        {
            sQLJGenerator = new SQLJPackageClassGenerator(qKeeper, args[1], args[2]);
            sQLJGenerator.generateSQLJPackages(false);
        }
        catch (IOException ioEx) 
        {
            // I/O failures are reported by message only, and main then returns normally.
            DebugTracer.outPrintln(ioEx.getMessage());
        }
    }
}
