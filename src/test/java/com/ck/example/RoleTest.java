/*
 * Checks that role reports from the game reach the server as tracking events. It counts the served
 * event lines, which grow by one per report.
 */
package com.ck.example;

import static org.junit.Assert.assertEquals;

import com.ck.msdk.CkSDK;

import java.util.HashMap;

import org.junit.Test;

public class RoleTest extends GameTestBase {
    private static final String ROLE_EVENT = "POST /v1/event-data/do -> 200 track role upload";
    private static final String CREATE_TIME = "GET /api/user/role_cre_time -> 200 role s1/Hero";

    @Test
    public void roleReportsReachTheServer() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();
        // Login alone sends no role event, so the counts below start at zero.
        assertEquals(0, served(ROLE_EVENT).size());

        game.roleCreate();
        awaitServed(ROLE_EVENT, 1);
        // Entering asks the server for the role's create time first, then goes online.
        game.roleEnterGame();
        awaitServed(CREATE_TIME, 1);
        awaitServed(ROLE_EVENT, 2);
        awaitServed("WS /ws/connect -> 200 connected (role r1001 on server s1)", 1);
        game.roleUpgrade();
        // An upgrade asks for the create time again, so that count reaches two.
        awaitServed(CREATE_TIME, 2);
        awaitServed(ROLE_EVENT, 3);
        game.roleUpdate();
        awaitServed(ROLE_EVENT, 4);
    }

    @Test
    public void aRoleTaskReachesTheServer() {
        startBehindTheInstallCheck();
        logInThroughTheSdk();

        // The task reuses the game's role fields and adds the task's ids and name.
        HashMap<String, String> task = game.role();
        task.put("task_parent_id", "main");
        task.put("gameTaskId", "q1");
        task.put("gameTaskName", "First quest");
        CkSDK.getInstance().submitRoleTask(task);
        awaitServed("POST /v1/event-data/do -> 200 track roleTask upload", 1);
    }
}
