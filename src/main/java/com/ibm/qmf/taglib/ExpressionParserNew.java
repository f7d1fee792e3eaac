/*
 * Evaluates text templates in which markers call out to a ValuesProvider: '$name;arg...' looks up
 * an attribute, '&key;arg...' fetches a resource string and '@pattern;arg...' builds a full name,
 * while '(' and ')' group text and '~' escapes the next character. calcExpression first checks a
 * shared timed cache. On a miss it tokenizes the text, builds a tree of nested operations on a
 * stack, collapses single-child concatenations and stores the tree. Each evaluation walks the tree
 * children first, so the first child's text becomes an operation's name and the rest its
 * arguments.
 */
package com.ibm.qmf.taglib;

import com.ibm.qmf.util.struct.TimingHashMap;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Stack;

public class ExpressionParserNew {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
			+ "5625-DB2\n" + "5724-E86\n"
			+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
			+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
			+ "US Government Users Restricted Rights - Use, duplication or \n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	static final private TimingHashMap.Strategy PREPARED_OPERATIONS_MAP_STRATEGY = new TimingHashMap.Strategy();
	static {
		// Static initializers run in textual order, so the timeout is set on the strategy before
		// PREPARED_OPERATIONS is constructed with it.
		PREPARED_OPERATIONS_MAP_STRATEGY.setPersistentValueTimeout(300000L);
	}
	/**
	 * Shared by all calls, keyed by the expression text as the caller passed it, with the prepared
	 * and optimized tree as value.
	 */
	static private final TimingHashMap PREPARED_OPERATIONS = 
		new TimingHashMap(100, PREPARED_OPERATIONS_MAP_STRATEGY);

	/**
	 * An instance is the enclosing object that the non-static nested classes need;
	 * prepareExpression creates a fresh one for each parse.
	 */
	private ExpressionParserNew() {
	}

	/**
	 * Calculates the expression, caching its prepared form.
	 * @param sExpression
	 * @param valuesProvider
	 * @return String
	 */
	public static String calcExpression(String sExpression,
			ValuesProvider valuesProvider) {
		// Texts that differ in any character, even spacing, are prepared and cached separately.
		ExpressionParserOperation operation = (ExpressionParserOperation) PREPARED_OPERATIONS
				.get(sExpression);

		if (operation == null) {
			// The tree is built once per cached text and reused; each later call supplies its own
			// ValuesProvider.
			operation = prepareExpression(sExpression);
			PREPARED_OPERATIONS.put(sExpression, operation);
		}

		return operation.execute(valuesProvider);
	}

	/**
	 * Parses and optimizes the expression.
	 * @param sExpr
	 * @return ExpressionParserOperation
	 */
	private static ExpressionParserOperation prepareExpression(String sExpr) {
		// Parsing yields the root bracket; optimize then replaces every concatenation holding
		// exactly one child with that child, bottom-up, so plain 'abc' ends up as a bare string
		// constant.
		return (new ExpressionParserNew()).parseExpression(sExpr).optimize();
	}

	/**
	 * Produce expression tree from the string expression.
	 * 
	 * @param sExpr
	 * @return ExpressionParserOperation
	 */
	public ExpressionParserOperation parseExpression(String sExpr) {
		// The wrapping makes the first token '(' and the last ')', so that final ')' unwinds any
		// '$', '&' or '@' still open. For example, '$x;y' is parsed as '($x;y)'.
		sExpr = "(" + sExpr + ")"; // wrap the whole expression in brackets

		ExpressionStringTokenizer exprStringTok = new ExpressionStringTokenizer(
				sExpr);

		Stack operationStack = new Stack();
		// Root of the tree; it stays at the bottom of the stack and is what the method returns.
		operationStack.push(new OperationConcatenateBracket());

		while (exprStringTok.hasMoreTokens()) {
			ExpressionStringToken exprStringToken = exprStringTok.nextToken();

			ExpressionParserOperation lastOperation = (ExpressionParserOperation) operationStack
					.peek();

			if (!exprStringToken.isMarker()) {
				// Every marker leaves a concatenation on top, and so does the start, so adjacent
				// literal pieces join in order.
				lastOperation.addParameter(exprStringToken.getToken());
			} else {
				switch (exprStringToken.getToken().charAt(0)) {
				// '$', '&' and '@' each push their operation with a parameter concatenation above
				// it; the text up to the next ';' becomes the first child, the operation name.
				case '$':
					operationStack.push(new OperationMacros());
					operationStack.push(new OperationConcatenateParam());
					break;
				case '&':
					operationStack.push(new OperationAmpersand());
					operationStack.push(new OperationConcatenateParam());
					break;
				case '@':
					operationStack.push(new OperationFullName());
					operationStack.push(new OperationConcatenateParam());
					break;
				// ';' closes the current argument. It pops and attaches operations until one
				// parameter concatenation has been moved, closing anything opened inside that
				// argument, then opens a new argument. For '($x;y)', at ';' the stack is root,
				// bracket, param, macro, param; the top param holding 'x' goes to the macro and a
				// new param collects 'y'. Outside any operation, ';' only splits a bracket's text,
				// and the pieces are joined again.
				case ';':
					ExpressionParserOperation closingOperation = null;
					do {
						closingOperation = (ExpressionParserOperation) operationStack
								.peek();
						operationStack.pop();
						ExpressionParserOperation openingOperation = (ExpressionParserOperation) operationStack
								.peek();
						// A concatenation attached to another concatenation has its children
						// spliced in; attached to a '$', '&' or '@' operation, it stays one
						// argument.
						openingOperation.addParameter(closingOperation);
					} while (!(closingOperation instanceof OperationConcatenateParam));

					operationStack.push(new OperationConcatenateParam());
					break;
				case '(':
					// The extra parameter concatenation lets a ';' inside the brackets stop there
					// instead of reaching operations outside.
					operationStack.push(new OperationConcatenateBracket());
					operationStack.push(new OperationConcatenateParam());
					break;
				// ')' pops and attaches until the element below is a bracket. That bracket stays
				// on the stack, so text after ')' is added to it, and a later ')' or the final
				// unwinding attaches it. For example, '((a)b)' leaves the root holding 'a' and
				// 'b', which evaluates to 'ab'.
				case ')':
					while (true) {
						closingOperation = (ExpressionParserOperation) operationStack
								.peek();
						operationStack.pop();
						ExpressionParserOperation openingOperation = (ExpressionParserOperation) operationStack
								.peek();
						openingOperation.addParameter(closingOperation);

						if (openingOperation instanceof OperationConcatenateBracket) {
							break;
						}
					}
					break;
				}
			}
		}

		// Attaches whatever is still open, including the bracket left by the final ')', until only
		// the root remains.
		while (operationStack.size() > 1) {
			ExpressionParserOperation closingOperation = (ExpressionParserOperation) operationStack
					.peek();
			operationStack.pop();
			ExpressionParserOperation openingOperation = (ExpressionParserOperation) operationStack
					.peek();
			openingOperation.addParameter(closingOperation);
		}

		return (ExpressionParserOperation) operationStack.peek();
	}

	/**
	 * Quote the special symbols in the string and return the quoted
	 * string.
	 * 
	 * @param input
	 * @return java.lang.String
	 */
	public static String enquote(String input) {
		if (input == null) {
			return null;
		}

		char[] arr = input.toCharArray();
		int len = input.length();
		// Twice the length covers the worst case, where every character needs a '~'.
		StringBuffer stringToRet = new StringBuffer(len * 2);

		for (int i = 0; i < len; i++) {
			char ch = arr[i];

			// Escapes the tokenizer's markers and '~' itself. For example, 'a;b~' becomes
			// 'a~;b~~', which tokenizes back to the single text 'a;b~'.
			if ("~&@$;()".indexOf(ch) >= 0) {
				stringToRet.append('~');
			}

			stringToRet.append(ch);
		}

		return stringToRet.toString();
	}

	/**
	 * Splits text into single-character marker tokens and runs of literal text, in which '~' takes
	 * the following character literally. It reads one token ahead: hasMoreTokens reports whether
	 * that token exists, and nextToken returns it before parsing the next.
	 */
	class ExpressionStringTokenizer {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private String m_strExpressionText;

		private char[] m_arrcExpressionText;

		/**
		 * Index of the next unread character; parseNext advances it past everything it consumes.
		 */
		private int m_iCurrentPos;

		private int m_iExpressionLength;

		private boolean m_bHasMoreTokens;

		/**
		 * Reused for each pending token and cleared by every parse, so its text must be copied
		 * before the next parseNext.
		 */
		private StringBuffer m_strCurrentToken = new StringBuffer();

		private boolean m_bCurrentMarker;

		ExpressionStringTokenizer(String sExpressionText) {
			m_strExpressionText = sExpressionText;
			m_arrcExpressionText = sExpressionText.toCharArray();
			m_iExpressionLength = m_arrcExpressionText.length;
			m_iCurrentPos = 0;
			// Parses the first token eagerly so hasMoreTokens is correct before the first
			// nextToken.
			m_bHasMoreTokens = parseNext();
		}

		public boolean hasMoreTokens() {
			return m_bHasMoreTokens;
		}

		public ExpressionStringToken nextToken() {
			// Built before parseNext runs, because parseNext clears the shared buffer.
			ExpressionStringToken tok = new ExpressionStringToken(
					m_strCurrentToken.toString(), m_bCurrentMarker);

			m_bHasMoreTokens = parseNext();

			return tok;
		}

		public boolean parseNext() {
			if (m_iCurrentPos >= m_iExpressionLength) {
				return false;
			}

			m_bCurrentMarker = false;

			m_strCurrentToken.setLength(0);

			char ch = m_arrcExpressionText[m_iCurrentPos];

			if (";()&$@".indexOf(ch) >= 0) {
				m_strCurrentToken.append(ch);
				m_iCurrentPos++;
				m_bCurrentMarker = true;
				return true;
			}

			while (m_iCurrentPos < m_iExpressionLength) {
				ch = m_arrcExpressionText[m_iCurrentPos];

				// '~' escapes the next character, marker or not, and a '~' at the very end is kept
				// as itself. For example, 'a~(b' yields the text 'a(b'.
				if (ch == '~') {
					m_iCurrentPos++;

					if (m_iCurrentPos < m_iExpressionLength) {
						m_strCurrentToken
								.append(m_arrcExpressionText[m_iCurrentPos]);
					} else {
						m_strCurrentToken.append(ch);
					}
				} else {
					// An unescaped marker ends the run without being consumed, so the next call
					// returns it as its own token.
					if (";()&$@".indexOf(ch) >= 0) {
						return true;
					}

					m_strCurrentToken.append(ch);
				}

				m_iCurrentPos++;
			}

			// A text run is never empty, because its first character is not a marker and is always
			// appended.
			return true;
		}
	}

	/**
	 * Pairs the token text with its marker flag, so the parser can tell a '$' marker from an
	 * escaped '~$' literal.
	 */
	class ExpressionStringToken {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		private String m_strToken;
		private boolean m_bIsMarker;

		ExpressionStringToken(String sToken, boolean bIsMarker) {
			m_strToken = sToken;
			m_bIsMarker = bIsMarker;
		}

		boolean isMarker() {
			return m_bIsMarker;
		}

		String getToken() {
			return m_strToken;
		}
	}

	/**
	 * Tree node; inside this file the simple name refers to this nested type, which shadows the
	 * package's top-level class of the same name.
	 */
	abstract class ExpressionParserOperation {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		/**
		 * Children in attachment order; the first evaluates to the operation name, the rest to
		 * arguments.
		 */
		protected ArrayList m_vParams = new ArrayList();

		public void addParameter(ExpressionParserOperation opParam) {
			m_vParams.add(opParam);
		}

		public void addParameter(String sParam) {
			// Dispatches to the overridable overload, so concatenations drop empty strings added
			// as text too.
			addParameter(new OperationStringConst(sParam));
		}

		/**
		 * Re-evaluates all children left to right on every call. With no children the name is ''
		 * and there are no arguments; a macro with children 'x' and 'y' calls execute("x", {"y"},
		 * provider).
		 */
		public String execute(ValuesProvider valuesProvider) {
			String operationName = null;
			String strings[] = null;

			if (m_vParams.size() > 0) {
				operationName = ((ExpressionParserOperation) m_vParams.get(0))
						.execute(valuesProvider);
				strings = new String[m_vParams.size() - 1];

				for (int i = 0; i < strings.length; i++) {
					strings[i] = ((ExpressionParserOperation) m_vParams
							.get(i + 1)).execute(valuesProvider);
				}
			} else {
				operationName = "";
				strings = new String[0];
			}

			return execute(operationName, strings, valuesProvider);
		}

		/**
		 * Optimize the parameters, then the operation itself.
		 * 
		 * @return ExpressionParserOperation
		 */
		public ExpressionParserOperation optimize() {
			// Children are optimized first, so optimizeLocal sees collapsed children; each slot
			// takes the node returned.
			for (int i = 0; i < m_vParams.size(); i++) {
				ExpressionParserOperation param = (ExpressionParserOperation) m_vParams
						.get(i);

				m_vParams.set(i, param.optimize());
			}

			return optimizeLocal();
		}

		public ExpressionParserOperation optimizeLocal() {
			return this;
		}

		protected abstract String execute(String operationName,
				String[] strings, ValuesProvider valuesProvider);
	}

	class OperationAmpersand extends ExpressionParserOperation {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		public OperationAmpersand() {
			super();
		}

		protected String execute(String operationName, String strings[],
				ValuesProvider valuesProvider) {
			return valuesProvider.getResourceString(operationName, strings);
		}

	}

	class OperationMacros extends ExpressionParserOperation {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		public OperationMacros() {
			super();
		}

		protected String execute(String operationName, String strings[],
				ValuesProvider valuesProvider) {
			// '$' plus the name is a MessageFormat pattern over the arguments. For example, name
			// 'col{0}' with argument '2' looks up '$col2', with '' as findAttribute's second
			// argument.
			return valuesProvider.findAttribute(MessageFormat.format("$"
					+ operationName, (Object[]) strings), "");
		}
	}

	class OperationFullName extends ExpressionParserOperation {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		public OperationFullName() {
			super();
		}

		protected String execute(String operationName, String strings[],
				ValuesProvider valuesProvider) {
			String fullName = null;

			// A null name reaches getFullName unformatted; otherwise the name is a MessageFormat
			// pattern filled with the arguments.
			if (operationName != null) {
				fullName = MessageFormat.format(operationName, (Object[]) strings);
			}

			return valuesProvider.getFullName(fullName);
		}
	}

	class OperationConcatenate extends ExpressionParserOperation {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		protected OperationConcatenate() {
			super();
		}

		/**
		 * Empty string constants are dropped, and a nested concatenation's children are spliced in
		 * to keep the tree flat; any other operation is added whole.
		 */
		public void addParameter(ExpressionParserOperation opParam) {
			if (opParam instanceof OperationStringConst) {
				if (((OperationStringConst) opParam).m_strValue.length() == 0) {
					return;
				}

				super.addParameter(opParam);
			} else if (opParam instanceof OperationConcatenate) {
				ArrayList vParams = ((OperationConcatenate) opParam).m_vParams;
				for (int i = 0; i < vParams.size(); i++) {
					super
							.addParameter((ExpressionParserOperation) vParams
									.get(i));
				}
			} else {
				super.addParameter(opParam);
			}
		}

		protected String execute(String operationName, String strings[],
				ValuesProvider valuesProvider) {
			// Starts with the first child's text and appends the others, so 'a', 'b', 'c' gives
			// 'abc'; with no children the result is ''.
			StringBuffer stringToRet = new StringBuffer(operationName);

			for (int i = 0; i < strings.length; i++) {
				stringToRet.append(strings[i]);
			}

			return stringToRet.toString();
		}

		public ExpressionParserOperation optimizeLocal() {
			// Exactly one child replaces the concatenation; zero or several keep it.
			if (m_vParams.size() == 1) {
				return (ExpressionParserOperation) m_vParams.get(0);
			}

			return this;
		}
	}

	/**
	 * Boundary that ';' unwinds to.
	 */
	class OperationConcatenateParam extends OperationConcatenate {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		public OperationConcatenateParam() {
			super();
		}

	}

	/**
	 * Boundary that ')' unwinds to; also the tree root.
	 */
	class OperationConcatenateBracket extends OperationConcatenate {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		public OperationConcatenateBracket() {
			super();
		}

	}

	class OperationStringConst extends ExpressionParserOperation {
		private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
				+ "5625-DB2\n" + "5724-E86\n"
				+ "(c) Copyright Example Vendor 1999, 2004  All Rights Reserved.\n"
				+ "(c) Copyright Sample Partner Ltd. 1999 - 2004  All Rights Reserved. \n"
				+ "US Government Users Restricted Rights - Use, duplication or \n"
				+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

		/**
		 * Read directly by OperationConcatenate.addParameter to drop empty constants.
		 */
		private String m_strValue;

		public OperationStringConst(String strValue) {
			super();
			m_strValue = strValue;
		}

		protected String execute(String operationName, String strings[],
				ValuesProvider valuesProvider) {
			return m_strValue;
		}

	}
}
