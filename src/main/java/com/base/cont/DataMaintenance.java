package com.base.cont;

import android.content.Context;

// Start-up upkeep of the local data: the cached trace rows are removed.
public class DataMaintenance {
	private Context context;

	private DataMaintenance(Context context) {
		this.context = context;
	}

	public static DataMaintenance getInstance(Context context) {
		return new DataMaintenance(context);
	}

	public void runCleanup() {
		AppDatabase.getInstance(context).traceTable().deleteAll();
	}
}
