package h7rpk;

import com.ibm.qmf.sq.QueryKeeperBase;
import com.ibm.qmf.sq.StaticQueryException;

public class SampleKeeper extends QueryKeeperBase {
	public SampleKeeper() throws StaticQueryException {
		super(2);
		addQuery(
				"RQWT01",
				"GETNAME",1,
				"SELECT NAME FROM Q.STAFF WHERE ID = ? ",1,
				"ID,INTEGER,36;",
				"NAME,VARCHAR;");
		addQuery(
				"RQWT01",
				"DELNAME",2,
				"DELETE FROM Q.STAFF WHERE ID = ? ",3,
				"ID,INTEGER,31;",
				"");
	}
}
