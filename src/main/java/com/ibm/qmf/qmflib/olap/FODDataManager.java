package com.ibm.qmf.qmflib.olap;

import com.ibm.qmf.util.struct.Queue;

import java.util.HashMap;

public class FODDataManager {
	private final HashMap m_hsFetchedDataIDs = new HashMap();

	public void reset() {
		m_hsFetchedDataIDs.clear();
	}

	// when a data ID is added, its children data IDs are stored
	public void addData(FODDataID curDataID) {
		FODDataID[] arrChildrenFODDataIDs = curDataID.makeChildren();
		for (int i = 0; i < arrChildrenFODDataIDs.length; i++) {
			m_hsFetchedDataIDs.put(arrChildrenFODDataIDs[i],
					arrChildrenFODDataIDs[i]);
		}
	}

	// searches the data ID and its parents breadth first
	public boolean containsData(FODDataID fodDataID) {
		// The start size only sets the initial capacity. The same parent can be queued many times,
		// because visited IDs are not tracked.
		Queue queue = new Queue(100);
		queue.insert(fodDataID);
		while (!queue.isEmpty()) {
			FODDataID curFODData = (FODDataID) queue.extract();
			// A hit on the ID or any ancestor counts as present; the walk ends false only when no
			// parents remain.
			if (m_hsFetchedDataIDs.containsKey(curFODData))
				return true;
			// parent cells
			FODDataID[] arrParentGODDataIDs = curFODData.makeParents();
			for (int i = 0; i < arrParentGODDataIDs.length; i++) {
				queue.insert(arrParentGODDataIDs[i]);
			}
		}
		return false;
	}

}
