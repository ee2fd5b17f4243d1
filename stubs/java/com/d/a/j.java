/*
 * Stand-in for the rating prompt library's Config: the days since install and the launches
 * after which the prompt shows.
 */
package com.d.a;

public class j {
    final int installDays;
    final int launchTimes;

    public j(int installDays, int launchTimes) {
        this.installDays = installDays;
        this.launchTimes = launchTimes;
    }
}
