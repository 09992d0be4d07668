/*
 * Callback that receives the finished list of ClientScanResult entries.
 */
package com.valrarel.wifi;

import java.util.ArrayList;

public interface FinishScanListener
{
	public void onFinishScan(ArrayList<ClientScanResult> clients);
}
