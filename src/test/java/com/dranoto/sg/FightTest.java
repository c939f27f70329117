/*
 * Fights NPCs served by GameServer and checks the fight fields on canvas.sg after each tap.
 * startFight takes a new role into the world, opens an NPC's fight and expects state 95 with sub
 * state 1, where choices are taken. The other tests build on it. Each tap ends in Play.settle,
 * which waits while a round is sent, played back or replayed, so the asserts see hit points after
 * the whole round.
 */
package com.dranoto.sg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranoto.sg.bean.Fight_PlayerUI_Info;
import com.dranoto.sg.logic.Sanguo_h;

import org.junit.Test;

/** Fights against the stand-in: start, choices, waiting, round playback, results and the replay. */
public class FightTest extends GameCase {

    /** On the map of 洛阳 (npc 黄巾贼) or, moved east, of 许昌 (npc 山贼, no skills and no flight). */
    void startFight(boolean east) throws Exception {
        // Two taps move to the eastern map; the same NPC taps then reach that map's NPC.
        enterWorld();
        if (east) {
            tap(150, 190);
            tap(150, 30);
        }
        tap(30, 190);       // NPC
        tap(210, 50);       // 第二个 NPC: 战斗
        assertEquals(95, state());
        assertEquals(1, canvas.sg.sg_fight_sub_state);
    }

    /**
     * Indexes as the tests use them: 0 and 1 are the NPCs, 6 the role and 7 its summoned
     * companion.
     */
    int hp(int i) {
        return canvas.sg.sg_fight_Players[i].hp;
    }

    /** Attack by tapping 攻击, then the central button: the selected target. */
    void attack() throws Exception {
        tap(95, 95);
        tap(120, 150);
    }

    @Test
    public void aStartedFightShowsBothSides() throws Exception {
        startFight(false);
        Fight_PlayerUI_Info[] p = canvas.sg.sg_fight_Players;
        assertEquals("黄巾贼", Play.gb(p[0].name));
        assertEquals("黄巾头目", Play.gb(p[1].name));
        assertEquals("关羽", Play.gb(p[6].name));
        assertEquals(2, canvas.sg.sg_fight_Team1_count);
        assertEquals(1, canvas.sg.sg_fight_Team2_count);
        assertTrue(drawn(192, 124, 222, 172));     // 主角的名字与血量在右侧
    }

    @Test
    public void aSummonedCompanionJoinsTheRolesSideAndTheRoleChoosesNext() throws Exception {
        startFight(false);
        tap(135, 176);                  // 召唤
        assertEquals(2, canvas.sg.sg_fight_Team2_count);
        assertEquals("关平", Play.gb(canvas.sg.sg_fight_Players[7].name));
        assertEquals(80, hp(7));
        assertEquals(6, canvas.sg.sg_fight_sel_role);
        assertTrue(drawn(210, 120, 240, 168));
    }

    @Test
    public void eachChoiceIsPlayedBackAndTheNextChoiceOpens() throws Exception {
        startFight(false);
        // The role starts at 100, so 90 is the one hit from the surviving NPC, and sub state 1
        // shows the next choice is open.
        attack();                       // 30 伤害: 黄巾贼倒下, 两人反击前只剩一人
        assertEquals(0, hp(0));
        assertEquals(90, hp(6));
        assertEquals(1, canvas.sg.sg_fight_sub_state);
        tap(135, 112);                  // 技能
        tap(120, 135);                  // 技能7: 己方目标
        assertEquals(5, canvas.sg.sg_fight_sel_state);
        tap(120, 150);
        assertEquals(90, hp(6));        // 治疗 40 (满 100), 再被打 10
        tap(135, 145);                  // 物品
        assertEquals("物品", Play.gb(canvas.sg.sg_page_title));
        tap(40, 48);                    // 金疮药
        tap(120, 150);                  // 用在自己身上
        assertEquals(90, hp(6));
        tap(95, 160);                   // 宝具
        tap(40, 48);                    // 青龙刀: 45 伤害
        // The second NPC still has the 60 it started with, so 45 damage leaves 15, and its reply
        // takes the role from 90 to 80.
        assertEquals(15, hp(1));
        assertEquals(80, hp(6));
    }

    @Test
    public void barredActionsSendNothing() throws Exception {
        startFight(true);
        // The limit value arrives with the fight; while it is set, skill and flight taps change no
        // selection, send no request and cost no hit points.
        assertEquals(0x42, canvas.sg.sg_player_operation_limit);
        tap(135, 112);                  // 技能: 不可用
        assertEquals(0, canvas.sg.sg_fight_sel_state);
        tap(95, 192);                   // 逃跑: 不可用
        assertFalse(canvas.sg.sg_net_wait);
        assertEquals(100, hp(6));
        // A single down key lands on index 3, so the barred entry is passed over.
        key(20);                        // 跳过技能
        assertEquals(3, canvas.sg.sg_fight_sel_item_index);
    }

    @Test
    public void deadTargetsAreSkipped() throws Exception {
        startFight(false);
        attack();
        tap(95, 95);                    // 攻击: 选目标
        // With NPC 0 dead, target selection starts on index 1, and the up key cannot move it back
        // to 0.
        assertEquals(1, canvas.sg.sg_fight_sel_tg_id);
        key(19);
        assertEquals(1, canvas.sg.sg_fight_sel_tg_id);
    }

    @Test
    public void whenTheChoiceTimeRunsOutTheRoleAttacks() throws Exception {
        startFight(false);
        // Polls up to 60 half-seconds, about 30 seconds, for the choice time to run out; the
        // automatic attack then kills NPC 0 as a tapped attack does.
        for (int i = 0; i < 60 && hp(0) > 0; i++) {
            Thread.sleep(500);
        }
        Play.settle(canvas);
        assertEquals(0, hp(0));
        assertEquals(1, canvas.sg.sg_fight_sub_state);
    }

    @Test
    public void aWonFightShowsItsResultsAndReturnsToTheMap() throws Exception {
        startFight(false);
        attack();
        attack();
        attack();
        // Three attacks end the fight: sub state 9 holds the result, and the static upgrade flag
        // is raised, which GameCase clears before each test.
        assertEquals(9, canvas.sg.sg_fight_sub_state);
        assertEquals(1, canvas.sg.sg_fight_is_win);
        assertEquals(1, Sanguo_h.sg_UPGRADE_INFO);
        tap(120, 150);                  // 关闭升级信息
        assertEquals(0, Sanguo_h.sg_UPGRADE_INFO);
        assertEquals(null, msg());
        tap(120, 150);
        assertEquals("战斗胜利!", msg());
        tap(120, 170);                  // 关闭: 录像
        tap(60, 170);                   // 不看: 快速恢复
        tap(170, 170);                  // 快速恢复
        assertEquals(1, state());
        assertEquals("快速恢复: 气血已满", msg());
    }

    @Test
    public void fleeingEndsTheFightWithTheQuickRecoveryOffer() throws Exception {
        startFight(false);
        tap(95, 192);                   // 逃跑
        assertEquals(9, canvas.sg.sg_fight_sub_state);
        assertEquals(0, canvas.sg.sg_fight_is_win);
        tap(120, 150);                  // 结果 "2": 快速恢复的选择框
        assertEquals("气血不足一半，请快速恢复!", msg());
        tap(60, 170);                   // 不要: 回到地图
        assertEquals(1, state());
    }

    @Test
    public void aReplayStepsThroughTheRoundsAndLeaves() throws Exception {
        startFight(false);
        attack();
        attack();
        attack();
        tap(120, 150);                  // 关闭升级信息
        tap(120, 150);
        tap(120, 170);
        tap(170, 170);                  // 观看录像: 自动播到最后
        // The replay runs by itself to bout 3, the last of the three attack rounds, where the
        // second NPC is at 0.
        assertEquals(1, canvas.sg.sg_fight_is_replay);
        assertEquals(3, canvas.sg.sg_fight_bout_index);
        assertEquals(0, hp(1));
        tap(110, 275);                  // 暂停
        tap(84, 246);                   // 上一回合
        assertEquals(2, canvas.sg.sg_fight_bout_index);
        // Each step back restores that bout's hit points: 30 after bout 2 and 60 after bout 1,
        // while NPC 0 stays at 0 because it fell in bout 1.
        assertEquals(30, hp(1));
        tap(30, 275);                   // 第一回合
        assertEquals(1, canvas.sg.sg_fight_bout_index);
        assertEquals(60, hp(1));
        assertTrue(hp(0) == 0);
        tap(200, 300);                  // 离开
        assertEquals(1, state());
    }
}
