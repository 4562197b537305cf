/*
 * Response with an Int code and one result of money and point figures, all nullable Strings that
 * callers must parse before arithmetic. The figures fall into the periods today, yesterday, cur
 * and last. Each period has the same thirteen fields in the same order: gold_money, then my_money,
 * point, team_money and point_team, each of these for tb, pdd and jd.
 */
package com.veldelia.zq.pinmao.bean

class IncomeBean {

    var code: Int = 0
    var result: ResultBean? = null

    class ResultBean {

        /**
         * Single figure that sits outside the four period blocks.
         */
        var gold: String? = null
        /**
         * Today block of 13 fields, the template that the yesterday, cur and last blocks repeat
         * under their own prefix.
         */
        var today_gold_money: String? = null
        var today_tb_my_money: String? = null
        var today_pdd_my_money: String? = null
        var today_jd_my_money: String? = null
        var point_today_tb: String? = null
        var point_today_pdd: String? = null
        var point_today_jd: String? = null
        var today_tb_team_money: String? = null
        var today_pdd_team_money: String? = null
        var today_jd_team_money: String? = null
        var point_team_today_tb: String? = null
        var point_team_today_pdd: String? = null
        var point_team_today_jd: String? = null
        /**
         * Yesterday block, with the same 13-field layout as the today block.
         */
        var yesterday_gold_money: String? = null
        var yesterday_tb_my_money: String? = null
        var yesterday_pdd_my_money: String? = null
        var yesterday_jd_my_money: String? = null
        var point_yesterday_tb: String? = null
        var point_yesterday_pdd: String? = null
        var point_yesterday_jd: String? = null
        var yesterday_tb_team_money: String? = null
        var yesterday_pdd_team_money: String? = null
        var yesterday_jd_team_money: String? = null
        var point_team_yesterday_tb: String? = null
        var point_team_yesterday_pdd: String? = null
        var point_team_yesterday_jd: String? = null
        /**
         * In this block the prefix sits inside the point names, as in point_cur_tb and
         * point_team_cur_tb. Property names must match the reply's keys exactly, so renaming one
         * breaks its binding.
         */
        var cur_gold_money: String? = null
        var cur_tb_my_money: String? = null
        var cur_pdd_my_money: String? = null
        var cur_jd_my_money: String? = null
        var point_cur_tb: String? = null
        var point_cur_pdd: String? = null
        var point_cur_jd: String? = null
        var cur_tb_team_money: String? = null
        var cur_pdd_team_money: String? = null
        var cur_jd_team_money: String? = null
        var point_team_cur_tb: String? = null
        var point_team_cur_pdd: String? = null
        var point_team_cur_jd: String? = null
        /**
         * Last block, with the same layout again.
         */
        var last_gold_money: String? = null
        var last_tb_my_money: String? = null
        var last_pdd_my_money: String? = null
        var last_jd_my_money: String? = null
        var point_last_tb: String? = null
        var point_last_pdd: String? = null
        var point_last_jd: String? = null
        var last_tb_team_money: String? = null
        var last_pdd_team_money: String? = null
        var last_jd_team_money: String? = null
        var point_team_last_tb: String? = null
        var point_team_last_pdd: String? = null
        var point_team_last_jd: String? = null
    }
}
