/*
 * Posted one second after a minors-limit notice; disposes the online manager using its activity.
 */
package com.ck.module.online;

class DelayedTask implements Runnable {
    final MessageCallback owner;

    DelayedTask(MessageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manager.dispose(owner.manager.activity);
    }
}
