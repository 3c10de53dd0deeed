/*
 * Holds one process's user, pid, parent pid and name as strings, together with the owning service.
 */
package com.galsaza.action.log.catlog;

final class ProcessInfo {
	final LogCatService service;
	public String user;
	public String pid;
	public String ppid;
	public String name;

	ProcessInfo(LogCatService service) {
		this.service = service;
	}

	/**
	 * Gives text such as "user=root pid=1 ppid=0 name=init"; unset fields print as null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("user=");
		sb.append(user);
		sb.append(" pid=");
		sb.append(pid);
		sb.append(" ppid=");
		sb.append(ppid);
		sb.append(" name=");
		sb.append(name);
		return sb.toString();
	}
}
