/*
 * Empty class whose instances act only as a signal, carrying no data.
 */
package com.cydatix.monanngon.nauanngon.event;

public class RecentDataChange {
}
