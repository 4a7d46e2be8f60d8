/*
 * Stand-in for the IMS TM resource adapter's interaction spec, which cannot be had here.
 */
package com.ibm.connector2.ims.ico;

import javax.resource.cci.InteractionSpec;

/**
 * Keeps six int interaction settings in plain fields; each setter stores its value unchecked, and
 * each getter returns it, zero until set.
 */
public class IMSInteractionSpec implements InteractionSpec {

	private int commitMode, syncLevel, imsRequestType, interactionVerb, socketTimeout, executionTimeout;

	public void setCommitMode(int commitMode) { this.commitMode = commitMode; }
	public int getCommitMode() { return commitMode; }
	public void setSyncLevel(int syncLevel) { this.syncLevel = syncLevel; }
	public int getSyncLevel() { return syncLevel; }
	public void setImsRequestType(int imsRequestType) { this.imsRequestType = imsRequestType; }
	public int getImsRequestType() { return imsRequestType; }
	public void setInteractionVerb(int interactionVerb) { this.interactionVerb = interactionVerb; }
	public int getInteractionVerb() { return interactionVerb; }
	public void setSocketTimeout(int socketTimeout) { this.socketTimeout = socketTimeout; }
	public int getSocketTimeout() { return socketTimeout; }
	public void setExecutionTimeout(int executionTimeout) { this.executionTimeout = executionTimeout; }
	public int getExecutionTimeout() { return executionTimeout; }
}
