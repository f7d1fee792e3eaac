package com.ibm.qmf.qmflib;
import com.ibm.qmf.dbio.QMFDbioException;
import com.ibm.qmf.dbio.QMFResultSetMetaData;
import com.ibm.qmf.qmflib.expr.QMFFormColumnData;
import com.ibm.qmf.qmflib.filemanagement.FormProcessorFilesBundle;
import com.ibm.qmf.qmflib.governor.Governor;
import com.ibm.qmf.qmflib.layout.LayoutConst;
import com.ibm.qmf.util.ArrayUtils;
import com.ibm.qmf.util.NLSLocalizator;
import com.ibm.qmf.util.NumericUtils;
import com.ibm.qmf.util.StringUtils;

public class QMFFormColumn extends ObjectWithQMFSession implements QMFLoadable, QMFFormEditCodeContainer, VarTextUpdaterSource, LayoutConst, QMFFormUsageCodeConstants, QMFFormIntToStringConvertorConstants, QMFFormAcrossIndexProvider, QMFFormAcrossIndexUsageProvider, QMFFormColumnData, Cloneable {
   private transient QMFReportGenerator m_generator;
   private transient FormProcessorFilesBundle m_outputBundle;
   /**
    * The two arrays are parallel. 109 and 110 appear twice, and the second pair carries flag 2
    * instead of 1, so a lookup by code finds the first occurrence.
    */
   private static final int[] m_aiAllCodes = {100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113,
         114, 115, 116, 117, 118, 119, 109, 110, 120, 121, 122, 123};
   private static final int[] m_arriAllCodesFlags = {0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
         2, 2, 2, 0};
   private int m_iColumnDataType;
   protected String m_strColumnHeading;
   protected int m_iUsageCodeData;
   protected int m_iUsageCode;
   protected boolean m_bIsXPctUsageCode = false;
   protected boolean m_bIsTxPctUsageCode = false;
   protected boolean m_bIsRealxPctUsageCode = false;
   protected int m_iColumnIndentation;
   protected int m_iColumnWidth;
   int m_iVisibleColumnWidth;
   protected QMFFormEditCode m_qfecEditCode;
   protected int m_iColumnSequence;
   protected int m_iColumnHeadingAlignment;
   protected int m_iColumnDataAlignment;
   protected String m_strColumnDefinition;
   private QMFFormComputation m_DefinitionsComputation;
   protected boolean m_bPassNullsOnColumnDefinition;
   private int m_iColumnNumber = -1;
   private int m_iColumnPosition;
   private int m_iPrecision = 0;
   QMFFormAcrossIndex m_AcrossContextId;
   char m_cTextSpaceChar = ' ';
   private boolean m_bLOBColumn = false;
   private int[] m_aiPreceedingColumns = null;
   private QMFFormDataInput m_is;
   private QMFFormDataOutput m_os;
   private QMFFormBuffers m_bos;
   private int m_iNumberOfPassagesRequired = 1;
   private boolean m_bAcrossMode;
   private boolean m_bInGroupingMode;
   int[] m_arriGroupRowCounters;
   private transient QMFFormAcrossDataHolderMap m_dataHolderMap;
   QMFFormColumnDataHolder[][] m_arrData;
   private boolean[] m_arrbValueNeeded;
   QMFFormColumnDataHolder m_CurrentValue;
   private QMFFormColumnDataHolder m_NextValue;
   private QMFFormColumnDataHolder m_OlapValue;
   int m_iNumberOfActiveBreaks = 7;
   int m_iGroupDataID = m_iNumberOfActiveBreaks;
   private QMFFormColumnDetailer[] m_varDetailers;
   private String[][] m_arrstrDetailerCache;
   private int[][] m_arriDetailerCacheKeys;
   private QMFFormColumnDataHolder[][] m_arrqdDetailerCache;
   private int[][] m_arriDetailerCacheKeys2;
   private int m_iBoundBreakNo;
   private boolean m_bOutlineColumn;
   private transient QMFFormComputationsProcessor m_computer;

   /**
    * The code must pass both the value check and the flag check with flag 2, or
    * IllegalArgumentException is thrown and nothing changes. Codes 104 and 112 set the X and
    * real-X percent flags, while 115 and 116 set the X and TX percent flags. Every other code
    * clears all three flags.
    */
   public final synchronized void setUsageCode(int iUC, int iUCData) {
      if(!validateUsageCode(iUC, iUCData) || !QMFFormUsageCode.validateFlags(iUC, 2)) {
         throw new IllegalArgumentException(QMF.getResourceString(this.m_session.getLocalizator(), "IDT_QMFException_InvalidUsageCode"));
      } else {
         this.m_iUsageCode = iUC;
         this.m_iUsageCodeData = iUCData;
         switch(this.m_iUsageCode) {
         case 104:
         case 112:
            this.m_bIsXPctUsageCode = true;
            this.m_bIsTxPctUsageCode = false;
            this.m_bIsRealxPctUsageCode = true;
            return;
         case 115:
         case 116:
            this.m_bIsXPctUsageCode = true;
            this.m_bIsTxPctUsageCode = true;
            this.m_bIsRealxPctUsageCode = false;
            return;
         default:
            this.m_bIsXPctUsageCode = false;
            this.m_bIsTxPctUsageCode = false;
            this.m_bIsRealxPctUsageCode = false;
         }
      }
   }

   private final synchronized void setBreakType(int iLevel, boolean bBreakBefore) {
      this.setUsageCode(bBreakBefore?118:117, iLevel);
   }

   private final synchronized void setCalcType(int iCalcNumber) {
      this.setUsageCode(102, iCalcNumber);
   }

   public final int getUsageCodeData() {
      return this.m_iUsageCodeData;
   }

   public final boolean isGroup() {
      return QMFFormUsageCode.isGroup(this.m_iUsageCode);
   }

   public final boolean isAcross() {
      return QMFFormUsageCode.isAcross(this.m_iUsageCode);
   }

   public final boolean isBreak() {
      return QMFFormUsageCode.isBreak(this.m_iUsageCode);
   }

   public final synchronized void setAcrossContextId(QMFFormAcrossIndex acrossContextId) {
      this.m_AcrossContextId = acrossContextId;
   }

   public final QMFFormAcrossIndex getAcrossContextId() {
      return this.m_AcrossContextId;
   }

   public final QMFFormColumnDataHolder getCurrentValue() {
      return this.m_CurrentValue;
   }

   public final QMFFormColumnDataHolder getOlapValue() {
      return this.m_OlapValue;
   }

   public final QMFFormColumnDataHolder getNextValue() {
      return this.m_NextValue;
   }

   /**
    * An unknown code throws error 53. The localizator is not used here.
    */
   public static String getStringUsageCode(int iCode, NLSLocalizator localizator) throws QMFFormException {
      int i = ArrayUtils.indexOf(m_aiAllCodes, iCode);
      if(i == -1) {
         throw new QMFFormException(53);
      } else {
         return m_strAllCodes[i];
      }
   }

   public static int getIntUsageCode1(String strUsageCode, NLSLocalizator localizator) throws QMFFormException {
      QMFFormUsageCode uc = new QMFFormUsageCode();
      if(uc.parseFullName(strUsageCode)) {
         return uc.getUsageCode();
      } else {
         throw new QMFFormException(53);
      }
   }

   /**
    * The name is looked up first, then the numeric form. Codes whose flag has bit 0 set are
    * refused in both lookups. Anything that is not accepted returns 99 and never throws.
    */
   public static int getIntUsageCodeForExpression(String strUCCode) {
      int iUCCode = -1;
      strUCCode = strUCCode.trim().toUpperCase();
      iUCCode = ArrayUtils.indexOf(m_strAllCodes, strUCCode);
      if(iUCCode >= 0 && (m_arriAllCodesFlags[iUCCode] & 1) != 0) {
         iUCCode = -1;
      }

      if(iUCCode == -1) {
         try {
            int iNumber = QMFFormIntToStringConvertor.getNumber(strUCCode);
            iUCCode = ArrayUtils.indexOf(m_aiAllCodes, iNumber);
            if(iUCCode >= 0 && (m_arriAllCodesFlags[iUCCode] & 1) != 0) {
               iUCCode = -1;
            }

            if(iUCCode >= 0) {
               iUCCode = iNumber;
            } else {
               iUCCode = 99;
            }
         } catch (QMFFormIntToStringConvertorException ex) {
            iUCCode = 99;
         }
      } else {
         iUCCode = m_aiAllCodes[iUCCode];
      }

      return iUCCode;
   }

   /**
    * Codes 119, 121 and 122 are written without their data value (-1 is passed instead).
    */
   public synchronized String getUsageCodeString() {
      int n;
      switch(this.m_iUsageCode) {
      case 119:
      case 121:
      case 122:
         n = -1;
         break;
      default:
         n = this.m_iUsageCodeData;
      }

      return QMFFormUsageCode.getName(this.m_iUsageCode, n);
   }

   public boolean validateUsageCode(String strUC) {
      QMFFormUsageCode uc = new QMFFormUsageCode();
      boolean bSuccess = uc.parseFullName(strUC);
      return bSuccess;
   }

   public synchronized boolean setUsageCode(String strUC) {
      QMFFormUsageCode uc = new QMFFormUsageCode();
      boolean bSuccess = uc.parseFullNameForLoading(strUC);
      if(bSuccess) {
         this.setUsageCode(uc);
      }

      return bSuccess;
   }

   /**
    * Only subtype 'R' of form version 1110 is handled, and anything else returns false. Any value
    * key outside 1112..1122 throws error 53 partway through, so the fields loaded before it stay
    * set.
    */
   public boolean loadFromQMFString(String[] arrStrings, int[] arrValues, char cSubtypeCode, int iFormVersion) throws QMFFormException {
      if(iFormVersion == 1110 && cSubtypeCode == 'R') {
         for(int i = 0; i < arrValues.length; ++i) {
            switch(arrValues[i]) {
            case 1112:
               this.setColumnDataTypeWithCheck(QMFFormConstants.getType(arrStrings[i]));
               break;
            case 1113:
               this.setColumnHeading(StringUtils.rtrim(arrStrings[i]));
               break;
            case 1114:
               this.setUsageCode(StringUtils.rtrim(arrStrings[i]));
               break;
            case 1115:
               this.setColumnIndentation(QMFFormConstants.parseInt(arrStrings[i]));
               break;
            case 1116:
               this.setColumnWidth(QMFFormConstants.parseInt(arrStrings[i]));
               break;
            case 1117:
               this.m_qfecEditCode.loadFromString(arrStrings[i]);
               break;
            case 1118:
               this.setColumnSequence(QMFFormConstants.parseInt(arrStrings[i]));
               break;
            case 1119:
               this.setColumnHeadingAlignment(QMFFormConstants.getAlignment(arrStrings[i], false));
               break;
            case 1120:
               this.setColumnDataAlignment(QMFFormConstants.getAlignment(arrStrings[i], false));
               break;
            case 1121:
               this.setColumnDefinition(arrStrings[i]);
               break;
            case 1122:
               this.setPassNullsOnColumnDefinition(QMFFormConstants.parseBoolean(arrStrings[i]));
               break;
            default:
               throw new QMFFormException(53);
            }
         }

         return true;
      } else {
         return false;
      }
   }

   protected String[] getAllData() throws QMFFormException {
      // The order of this array must match the 1112..1122 key order read in loadFromQMFString.
      String[] arrstrData = new String[]{QMFFormConstants.getType(this.m_iColumnDataType), this.m_strColumnHeading.trim(), this.getUsageCodeString(), QMFFormConstants.intToString(this.m_iColumnIndentation), QMFFormConstants.intToString(this.m_iColumnWidth), this.m_qfecEditCode.getStringEditCode(), QMFFormConstants.intToString(this.m_iColumnSequence), QMFFormConstants.getAlignment(this.m_iColumnHeadingAlignment), QMFFormConstants.getAlignment(this.m_iColumnDataAlignment), QMFFormConstants.boolToQMFString(this.m_bPassNullsOnColumnDefinition), this.m_strColumnDefinition.trim()};
      return arrstrData;
   }

   /**
    * Codes 119, 121 and 122 sort ahead of the break codes 117 and 118, then come 107 and 100, and
    * all other codes come last.
    */
   private int getSortIndex() {
      int i = 0;
      switch(this.getUsageCode()) {
      case 100:
         i = 3;
         break;
      case 107:
         i = 2;
         break;
      case 117:
         i = 0;
         break;
      case 118:
         i = 1;
         break;
      case 119:
         i = -3;
         break;
      case 121:
         i = -2;
         break;
      case 122:
         i = -1;
         break;
      default:
         i = 4;
      }

      return i;
   }

   /**
    * Ordering for column processing: columns with usage code 111 always sort after all others.
    * When usage-code data is considered, the sort index decides first, then the usage-code data,
    * then the column sequence; otherwise only the sequence is used.
    */
   boolean less(QMFFormColumn col, boolean bConsiderUCData) {
      boolean bReturn = false;
      int iThisUC = this.getUsageCode();
      int iColUC = col.getUsageCode();
      if(iThisUC == 111 && iColUC != 111) {
         return false;
      } else if(iThisUC != 111 && iColUC == 111) {
         return true;
      } else {
         int iColSortIndex;
         int iThisSortIndex;
         if(bConsiderUCData) {
            iThisSortIndex = this.getSortIndex();
            iColSortIndex = col.getSortIndex();
            if(iThisSortIndex != iColSortIndex) {
               bReturn = iThisSortIndex < iColSortIndex;
            } else {
               if(this.getUsageCodeData() != col.getUsageCodeData()) {
                  return this.getUsageCodeData() < col.getUsageCodeData();
               }

               bReturn = this.getColumnSequence() < col.getColumnSequence();
            }
         } else {
            bReturn = this.getColumnSequence() < col.getColumnSequence();
         }

         return bReturn;
      }
   }

   /**
    * Only codes 119, 121 and 122 can compare true, in that order. A 119 column comes before any
    * non-119 column, and two 119 columns compare by their usage-code data. Every other code gives
    * false.
    */
   boolean lessOrEqualForAcross(QMFFormColumn col) {
      boolean bReturn = false;
      int iThisUC = this.getUsageCode();
      int iColUC = col.getUsageCode();
      switch(iThisUC) {
      case 119:
         if(iColUC != 119) {
            bReturn = true;
         } else {
            bReturn = this.getUsageCodeData() <= col.getUsageCodeData();
         }
         break;
      case 121:
         bReturn = iColUC == 122 || iColUC == 121;
         break;
      case 122:
         bReturn = iColUC == 122;
      }

      return bReturn;
   }

   public final int getColumnNumber() {
      return this.m_iColumnNumber;
   }

   public final synchronized void setColumnNumber(int columnNumber) {
      this.m_iColumnNumber = columnNumber;
   }

   /**
    * Computed once and cached. The result lists the indexes (0-based) of the columns this one must
    * be computed after: the association column for LOB columns, plus each &n variable of the
    * definition expression. The scratch array is sized to the generator's column count.
    */
   public final int[] getDependencies() throws QMFFormException {
      if(this.m_aiPreceedingColumns == null) {
         int[] aiDeps = new int[this.m_generator.getColumnAmount()];
         int iDepCount = 0;
         if(this.isLOBColumn()) {
            int ca = this.getAssociationColumn();
            if(ca != -1) {
               aiDeps[iDepCount] = ca;
               ++iDepCount;
            }
         }

         if(this.isExpressionColumn()) {
            String[] arrstrVariables = this.m_generator.getComputationsProcessor().getComputationVariables(this.m_DefinitionsComputation);

            // variables of the form &n refer to column n (1-based)
            for(int i = 0; i < arrstrVariables.length; ++i) {
               // Variables whose suffix is not a positive integer are skipped. For example, "&3"
               // gives index 2, while "&0" and "&x" add nothing.
               if(arrstrVariables[i].startsWith("&")) {
                  int idx = NumericUtils.stringToInt(arrstrVariables[i].substring(1), -1);
                  if(idx > 0) {
                     aiDeps[iDepCount] = idx - 1;
                     ++iDepCount;
                  }
               }
            }
         }

         this.m_aiPreceedingColumns = new int[iDepCount];
         System.arraycopy(aiDeps, 0, this.m_aiPreceedingColumns, 0, iDepCount);
      }

      return this.m_aiPreceedingColumns;
   }

   protected final int getColumnPosition() {
      return this.m_iColumnPosition;
   }

   protected final synchronized void setColumnPosition(int position) {
      this.m_iColumnPosition = position;
   }

   void setDataHolderMap(QMFFormAcrossDataHolderMap map) {
      this.m_dataHolderMap = map;
   }

   protected final void setBoundBreakParams(int iBoundBreakNo, boolean bOutline) {
      this.m_iBoundBreakNo = iBoundBreakNo;
      this.m_bOutlineColumn = bOutline;
   }

   public final void setDataSources(QMFFormDataInput is, QMFFormDataOutput os, QMFFormBuffers bos) {
      this.m_is = is;
      this.m_os = os;
      this.m_bos = bos;
   }

   public void setReportGenerator(QMFReportGenerator generator) {
          m_generator = generator;
   }

   protected final void initStructures(QMFReportGenerator generator, QMFResultSetMetaData metaData, int iNumberOfActiveBreaks, FormProcessorFilesBundle outputBundle) throws QMFDbioException, QMFFormException {
      this.m_outputBundle = outputBundle;
      this.m_bInGroupingMode = generator.getHasGroups();
      boolean bAcrossMode = generator.getAcrossMode();
      Governor governor = generator.getSession().getGovernor();
      boolean bInlineLobColumns = generator.getInlineLobColumns();
      this.m_AcrossContextId = new QMFFormAcrossIndex(this.m_generator.getAcrossSpaceDimension());
      // Calculation columns (usage code 102) and expression columns need the computations
      // processor; a 102 column whose number is not a defined calculation fails here with error 65
      // instead of later, during detailing.
      if(this.m_iUsageCode == 102 || this.isExpressionColumn()) {
         this.m_computer = generator.getComputationsProcessor();
         if(this.m_iUsageCode == 102 && !this.m_computer.containsCalculation(this.m_iUsageCodeData)) {
            throw new QMFFormException(65, String.valueOf(this.m_iUsageCodeData));
         }
      }

      if(generator.isGeneratingHtmlTable()) {
         this.m_cTextSpaceChar = '\t';
      }

      QMFOptions opts = this.m_session.getOptions();
      this.m_iNumberOfActiveBreaks = iNumberOfActiveBreaks;
      this.m_iGroupDataID = this.m_iNumberOfActiveBreaks;
      this.m_bAcrossMode = bAcrossMode;
      this.m_iVisibleColumnWidth = this.m_iColumnWidth;
      // Break counters and data rows are sized for the active breaks plus one extra row.
      this.m_arriGroupRowCounters = new int[this.m_iNumberOfActiveBreaks + 1];
      this.m_arrbValueNeeded = new boolean[10];

      for(int av = 0; av <= 9; ++av) {
         this.m_arrbValueNeeded[av] = false;
      }

      this.m_arrData = new QMFFormColumnDataHolder[this.m_iNumberOfActiveBreaks + 1][10];
      int iColumnNumber = this.getColumnNumber();
      int iColumnDataType = this.getColumnDataType();
      // A data type of 0 is resolved from the result set's SQL type, and columns that have no
      // result-set column (number -1) fall back to type 1.
      if(iColumnDataType == 0) {
         iColumnDataType = iColumnNumber != -1?getColumnDataTypeBySQLType(metaData.getInternalType(iColumnNumber)):1;
         this.setColumnDataType(iColumnDataType);
      }

      int iLOB2StrTransformMode = governor.getLOBRetrievalOptions();
      int iAssociationType = this.getAssotiationType();
      boolean bLobDataType = this.isLobDataType(iColumnDataType);
      // LOB columns are switched to type 10 only when HTML output is used and the governor's LOB
      // retrieval option is neither 2 nor 3; otherwise they keep their own type.
      if(bLobDataType) {
         if(iLOB2StrTransformMode != 3 && iLOB2StrTransformMode != 2 && opts.isHtmlUsed()) {
            iColumnDataType = 10;
         }
      } else if((!bInlineLobColumns || governor.getLOBRetrievalOptions() == 0) && iAssociationType != 0) {
         bLobDataType = true;
         if(iLOB2StrTransformMode != 3 && iLOB2StrTransformMode != 2 || !opts.isHtmlUsed()) {
            iColumnDataType = 10;
         } else {
            iColumnDataType = 8;
         }
      }

      // For type 2, a result-set column takes the SQL-derived type but keeps 2 where that would
      // give 1, and its visible width is doubled (width 10 shows as 20). Expression columns with
      // type 2 are evaluated as type 1 instead.
      if(iColumnDataType == 2) {
         if(!this.isExpressionColumn()) {
            if(iColumnNumber != -1) {
               iColumnDataType = getColumnDataTypeBySQLType(metaData.getInternalType(iColumnNumber));
               if(iColumnDataType == 1) {
                  iColumnDataType = 2;
               }
            }

            this.setVisibleColumnWidth(this.getColumnWidth() * 2);
         } else {
            iColumnDataType = 1;
         }
      }

      QMFFormColumnDataHolderMetaData qfcdhfm = new QMFFormColumnDataHolderMetaData();
      if(iColumnNumber != -1) {
         qfcdhfm.createFromResultSet(metaData, iColumnNumber);
      } else {
         qfcdhfm.createFromQMFType(iColumnDataType);
      }

      // The data table has one row per active break plus one extra row, and 10 slots per row. Slot
      // 7 always uses holder type 7, and every other slot uses the resolved column type. Every
      // holder starts null with metadata copied from the column.
      for(int iActiveBreaksTable = 0; iActiveBreaksTable <= this.m_iNumberOfActiveBreaks; ++iActiveBreaksTable) {
         for(int i = 0; i <= 9; ++i) {
            switch(i) {
            case 7:
               if(this.needsAcrossDataHolder()) {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getAcrossInstance(generator, this, 7, this.m_generator.getAcrossSpaceDimension());
               } else {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getInstance(generator, 7);
               }
               break;
            default:
               if(this.needsAcrossDataHolder()) {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getAcrossInstance(generator, this, iColumnDataType, this.m_generator.getAcrossSpaceDimension());
               } else {
                  this.m_arrData[iActiveBreaksTable][i] = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
               }

               // The cast assumes that when a file bundle is needed, getInstance returned a LOB
               // binary holder for this data type.
               if(this.isFileBundleNeeded()) {
                  ((QMFFormColumnLOBBinaryHolder)this.m_arrData[iActiveBreaksTable][i]).setOutputBundle(this.m_outputBundle, generator.getSession());
               }
            }

            this.m_arrData[iActiveBreaksTable][i].getMetaData().copyFrom(qfcdhfm);
            this.m_arrData[iActiveBreaksTable][i].setNull();
         }
      }

      // Across mode needs two passes over the data, and every other mode needs one.
      if(bAcrossMode) {
         this.m_iNumberOfPassagesRequired = 2;
      } else {
         this.m_iNumberOfPassagesRequired = 1;
      }

      // Calculations for usage code 103 are always activated along with those for the column's own
      // usage code.
      this.activateCalculationsForUC(this.getUsageCode());
      this.activateCalculationsForUC(103);
      this.m_CurrentValue = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
      this.m_CurrentValue.markInitialized();
      this.m_NextValue = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
      this.m_OlapValue = QMFFormColumnDataHolder.getInstance(generator, iColumnDataType);
      this.m_CurrentValue.getMetaData().copyFrom(qfcdhfm);
      this.m_NextValue.getMetaData().copyFrom(qfcdhfm);
      this.m_OlapValue.getMetaData().copyFrom(qfcdhfm);
      if(this.isExpressionColumn()) {
         this.m_DefinitionsComputation.setDesiredExpressionType(iColumnDataType);
      }

      // Only the current and next values get the output bundle; the OLAP value does not.
      if(this.isFileBundleNeeded()) {
         ((QMFFormColumnLOBBinaryHolder)this.m_CurrentValue).setOutputBundle(this.m_outputBundle, this.m_session);
         ((QMFFormColumnLOBBinaryHolder)this.m_NextValue).setOutputBundle(this.m_outputBundle, this.m_session);
      }

      this.m_bLOBColumn = bLobDataType;
      // There are 24 detailer slots, one per usage code 100..123, indexed by code minus 100. Each
      // break row's cache starts with an empty string and keys of -1, which mark it as not yet
      // computed.
      this.m_varDetailers = new QMFFormColumnDetailer[24];
      this.m_arrstrDetailerCache = new String[this.m_iNumberOfActiveBreaks + 1][24];
      this.m_arrqdDetailerCache = new QMFFormColumnDataHolder[this.m_iNumberOfActiveBreaks + 1][24];
      this.m_arriDetailerCacheKeys = new int[this.m_iNumberOfActiveBreaks + 1][24];
      this.m_arriDetailerCacheKeys2 = new int[this.m_iNumberOfActiveBreaks + 1][24];

      for(int i = 100; i <= 123; ++i) {
         this.m_varDetailers[i - 100] = this.prepareDetailer(i, true, false, true);

         for(int j = 0; j <= this.m_iNumberOfActiveBreaks; ++j) {
            this.m_arrstrDetailerCache[j][i - 100] = "";
            this.m_arriDetailerCacheKeys[j][i - 100] = -1;
            this.m_arriDetailerCacheKeys2[j][i - 100] = -1;
         }
      }

      // Precision is at least 11, or the edit code scale plus 5 (scale 8 gives 13).
      this.m_iPrecision = Math.max(11, this.m_qfecEditCode.getScale() + 5);
   }
}
