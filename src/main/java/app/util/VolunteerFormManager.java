/*
 * Keeps the logged-in user's volunteer application form as Gson JSON under the MMKV key
 * spf_volunteer, and sends every change to the server through ApiRequests.updateVolunteerForm.
 * Adds go through addSchoolByVolunteerType, which re-reads the stored JSON and the province
 * config, then picks a builder by the province's volunteer type. Type 2 always appends a new entry
 * with one major, while types 3 and 1 put the major into a matching stored entry when one exists.
 * Each edit parses the stored form with getSavedForm, changes its entry list in memory, then
 * writes and uploads the whole form with saveAndUpload. Removals clear the whole form instead when
 * only one entry (for types 3 and 1, one entry with one major) is stored, and syncFromServer
 * overwrites the local copy with the server's.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.alvabex.treasy.bean.BaseBean;
import com.alvabex.treasy.bean.ProvinceConfigBean;
import com.alvabex.treasy.bean.SchoolCCBean;
import com.alvabex.treasy.bean.VolunteerFormItemBean;
import com.alvabex.treasy.bean.VoluteerBean;
import com.tencent.mmkv.MMKV;

import api.ApiException;
import api.ApiRequests;
import api.ResultCallback;
import app.config.LoginManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One shared instance, built lazily by getInstance, so every caller works on the same savedJson
 * and provinceConfig fields, which the add and remove methods read and overwrite.
 */
public class VolunteerFormManager {
    /**
     * Set on the first getInstance call and never reset in this class, so that first object serves
     * the rest of the process.
     */
    public static VolunteerFormManager instance;
    /**
     * Handed to every ApiRequests call made here; saveAndUpload takes its own Context argument,
     * but each caller in this class passes this field.
     */
    public Context context;
    /**
     * Snapshot of the stored form JSON, refreshed only at the start of addSchoolByVolunteerType.
     * The addSchoolTypeN methods test it for emptiness to choose between starting a new form and
     * editing the stored one, so calling them without the dispatcher uses whatever snapshot was
     * read last.
     */
    public String savedJson;
    /**
     * Rules for the user's province. getVolunteer_type() selects the add and remove logic;
     * getItemsByBatch does its own lookup for the major count and batch list instead of reading
     * this field.
     */
    public ProvinceConfigBean provinceConfig;

    /**
     * The config resolved here lasts until the next addSchoolByVolunteerType call, which looks it
     * up again.
     */
    public VolunteerFormManager(Context context) {
        this.context=context;
        // LoginManager must already hold user info here; a user with no province gets the 北京
        // config as a default.
        if (LoginManager.getInstance().getUserInfo().getProvince() != null) {
            provinceConfig = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
        } else {
            provinceConfig = LoginManager.getInstance().getProvinceConfig("北京");
        }
    }

    /**
     * No locking: the first caller's Context is kept, and any Context passed on later calls is
     * ignored.
     */
    public static VolunteerFormManager getInstance(Context context) {
        if (instance==null){
            instance=new VolunteerFormManager(context);
        }
        return instance;
    }


    // 1是专业组志愿类型 2是专业志愿类型
    public void addSchoolByVolunteerType(SchoolCCBean schoolCCBean, SchoolCCBean.ZyGroupsBean.ZyListBean zyListBean,String probability,int position,int major_group_position,String targetSchoolName,int special_group_position){
        // Refresh the shared snapshot first, because the builders below decide between a new form
        // and the stored one from savedJson rather than reading storage themselves.
        savedJson=getSavedJson();
        // Looked up again for the current user's province so a province change since construction
        // is followed; removeMajor does not refresh and uses whatever this field holds at that
        // time.
        provinceConfig = LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
        // position reaches only the type 3 builder, where it selects the group whose sg_name
        // identifies a stored entry; major_group_position is the requested slot for all three
        // types.
        try {
            // A volunteer type other than 1, 2 or 3 matches no branch, so nothing is stored or
            // uploaded for it.
            if (provinceConfig.getVolunteer_type() == 2) {
                addSchoolType2(schoolCCBean, zyListBean,probability,major_group_position,targetSchoolName,special_group_position);//专业
            }else if (provinceConfig.getVolunteer_type()==3){
                addSchoolType3(schoolCCBean, zyListBean,probability,position,major_group_position,targetSchoolName,special_group_position);//专业组+专业
            } else if (provinceConfig.getVolunteer_type() == 1) {
                addSchoolType1(schoolCCBean, zyListBean,probability,major_group_position,targetSchoolName,special_group_position);
            }
        }catch (Exception e){
            // Any exception thrown while building, such as an empty zy_groups list or a
            // non-numeric year in setYears, ends the add before saveAndUpload, so neither the
            // local copy nor the server changes.
            e.printStackTrace();
        }
    }

    // 专业志愿
    public final void addSchoolType2(SchoolCCBean schoolCCBean, SchoolCCBean.ZyGroupsBean.ZyListBean zyListBean,String probability,int major_group_position,String targetSchoolName,int special_group_position){
        //志愿表为空
        if (savedJson.isEmpty()) {
            //批次不符时不使用传入的位置
            if (targetSchoolName.isEmpty()||!targetSchoolName.equals(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name())){
                // -1 means no requested slot; an empty targetSchoolName always lands here as well.
                major_group_position=-1;
            }
            // First entry of a new form, so the container and its entry list are built from
            // scratch instead of parsed from storage.
            VolunteerFormItemBean itemBean = new VolunteerFormItemBean();
            List<VolunteerFormItemBean.DataBean> dataBeanList = new ArrayList<>();

            VolunteerFormItemBean.DataBean dataBean = new VolunteerFormItemBean.DataBean();
            dataBean.setSchoolName(schoolCCBean.getName());
            dataBean.setSchoolCode(schoolCCBean.getSid());
            dataBean.setZs_code(schoolCCBean.getCode());
            // The batch comes from the first major of the school's first group, not from
            // zyListBean; the same first major also supplies the year set just below.
            dataBean.setBatch_name(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name());
            dataBean.setSg_name(schoolCCBean.getSg_name());
            dataBean.setProbability(probability);
            dataBean.setYear(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getYear());
            // Runs after setYear so both year fields are filled; it parses zyListBean's year and
            // throws on a non-numeric value, which the dispatcher's catch absorbs.
            setYears(dataBean, zyListBean);
            dataBean.setF985(schoolCCBean.getF985());
            dataBean.setF211(schoolCCBean.getF211());
            dataBean.setNature_name(schoolCCBean.getNature_name());
            dataBean.setCity(schoolCCBean.getCity());
            dataBean.setSg_name(schoolCCBean.getSg_name());
            dataBean.setDual_class_name(schoolCCBean.getDual_class_name());
            if (major_group_position!=-1){
                dataBean.setIndex(major_group_position);
            }else {
                // With no requested slot, the only entry of a new form takes slot 0.
                dataBean.setIndex(0);
            }
            // special_group_position is stored unchanged on the entry for later readers of the
            // form.
            dataBean.setSchoolProType(special_group_position);
            List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeans = new ArrayList<>();
            VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
            majorsBean.setSg_name(zyListBean.getSg_name());
            majorsBean.setMajorName(zyListBean.getSpname());
            // Study length and tuition joined with a slash, e.g. length 4 and tuition 5000 give
            // 4/5000元.
            majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
            majorsBean.setMajor_index(0);
            majorsBean.setZy_id(zyListBean.getSpcode());
            majorsBean.setSg_info(zyListBean.getSg_infos());
            majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
            majorsBean.setXuezhi(zyListBean.getLength());
            majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
            majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
            // TextUtils.isEmpty is true for null and for an empty string, so the major's spcode
            // stands in whenever tb_sn_code is missing.
            if (TextUtils.isEmpty(zyListBean.getTb_sn_code())) {
                majorsBean.setTb_sp_code(zyListBean.getSpcode());
            } else {
                majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
            }
            majorsBean.setZs_num(zyListBean.getNum());

            majorsBeans.add(0, majorsBean);

            dataBean.setMajors(majorsBeans);
            dataBeanList.add(dataBean);
            itemBean.setData(dataBeanList);
            // The local write and the upload happen together here; nothing else records the new
            // form.
            saveAndUpload(context,itemBean);
            //志愿表非空
        } else {
            //批次不符时不使用传入的位置
            if (targetSchoolName.isEmpty()||!targetSchoolName.equals(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name())){
                major_group_position=-1;
            }
            //获取已存志愿表
            VolunteerFormItemBean itemBean = getSavedForm();
            List<VolunteerFormItemBean.DataBean> dataBeanList = itemBean.getData();

            //收集同一批次已占用的位置
            String a_name = zyListBean.getLocal_batch_name();
            // Raw list of the Integer indexes already taken in that batch, sorted next so the gap
            // search can walk upward.
            ArrayList a_item = new ArrayList();
            for (int j = 0; j < dataBeanList.size(); j++) {
                String c_name = dataBeanList.get(j).getBatch_name();
                if (a_name.equals(c_name)) {
                    a_item.add(dataBeanList.get(j).getIndex());
                }
            }
            //找出第一个空位
            Collections.sort(a_item);
            // Walk the sorted indexes from 0 and stop at the first gap: for [0, 1, 3] f_pos goes
            // 0, 1, 2 and stops at 3, giving 2; for [] it stays 0; for [1, 2] it stops at once,
            // giving 0.
            int f_pos = 0;
            for (int i = 0; i < a_item.size(); i++) {
                // The cast unboxes, so values are compared as ints and not as Integer objects.
                if ((Integer) a_item.get(i) == f_pos) {
                    f_pos = (Integer) a_item.get(i) + 1;
                } else {
                    break;
                }
            }
            VolunteerFormItemBean.DataBean dataBean = new VolunteerFormItemBean.DataBean();
            dataBean.setSchoolName(schoolCCBean.getName());
            dataBean.setSchoolCode(schoolCCBean.getSid());
            dataBean.setZs_code(schoolCCBean.getCode());
            dataBean.setBatch_name(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name());
            dataBean.setSg_name(schoolCCBean.getSg_name());
            dataBean.setProbability(probability);
            if (major_group_position!=-1){
                // A requested slot is used as given, without checking whether another entry in the
                // batch already holds it.
                dataBean.setIndex(major_group_position);
            }else {
                dataBean.setIndex(f_pos);
            }
            dataBean.setSchoolProType(special_group_position);
            List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeans = new ArrayList<>();
            VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
            majorsBean.setSg_name(zyListBean.getSg_name());
            if (TextUtils.isEmpty(zyListBean.getTb_sn_code())) {
                majorsBean.setTb_sp_code(zyListBean.getSpcode());
            } else {
                majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
            }
            majorsBean.setMajorName(zyListBean.getSpname());
            majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
            majorsBean.setMajor_index(0);
            majorsBean.setZy_id(zyListBean.getSpcode());
            majorsBean.setSg_info(zyListBean.getSg_infos());
            majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
            majorsBean.setXuezhi(zyListBean.getLength());
            majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
            majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
            majorsBean.setZs_num(zyListBean.getNum());

            dataBean.setYear(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getYear());
            setYears(dataBean, zyListBean);
            dataBean.setF985(schoolCCBean.getF985());
            dataBean.setF211(schoolCCBean.getF211());
            dataBean.setNature_name(schoolCCBean.getNature_name());
            dataBean.setCity(schoolCCBean.getCity());
            dataBean.setSg_name(schoolCCBean.getSg_name());
            dataBean.setDual_class_name(schoolCCBean.getDual_class_name());

            majorsBeans.add(0, majorsBean);
            dataBean.setMajors(majorsBeans);
            // Type 2 never merges: each add appends a new entry, even when the same school is
            // already in the form.
            dataBeanList.add(dataBean);
            itemBean.setData(dataBeanList);
            saveAndUpload(context,itemBean);
        }

    }


    // 专业组+专业
    public final void addSchoolType3(SchoolCCBean schoolCCBean, SchoolCCBean.ZyGroupsBean.ZyListBean zyListBean,String probability,int pos,int major_position,String targetSchoolName,int special_group_position){
        //志愿表为空
        if (savedJson.isEmpty()) {
            //批次不符时不使用传入的位置
            if (targetSchoolName.isEmpty()||!targetSchoolName.equals(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name())){
                // -1 means no requested slot, and the entry then takes slot 0 below.
                major_position=-1;
            }
            VolunteerFormItemBean itemBean = new VolunteerFormItemBean();
            List<VolunteerFormItemBean.DataBean> dataBeanList = new ArrayList<>();

            VolunteerFormItemBean.DataBean dataBean = new VolunteerFormItemBean.DataBean();
            dataBean.setSchoolName(schoolCCBean.getName());
            dataBean.setSchoolCode(schoolCCBean.getSid());
            dataBean.setZs_code(schoolCCBean.getCode());
            dataBean.setBatch_name(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name());
            dataBean.setSg_name(schoolCCBean.getSg_name());
            dataBean.setProbability(probability);
            dataBean.setYear(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getYear());
            setYears(dataBean, zyListBean);
            dataBean.setF985(schoolCCBean.getF985());
            dataBean.setF211(schoolCCBean.getF211());
            dataBean.setNature_name(schoolCCBean.getNature_name());
            dataBean.setCity(schoolCCBean.getCity());
            dataBean.setSg_name(schoolCCBean.getSg_name());
            dataBean.setDual_class_name(schoolCCBean.getDual_class_name());

            if (major_position!=-1){
                dataBean.setIndex(major_position);
            }else {
                dataBean.setIndex(0);
            }
            dataBean.setSchoolProType(special_group_position);

            List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeans = new ArrayList<>();
            VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
            majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
            majorsBean.setMajorName(zyListBean.getSpname());
            majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
            majorsBean.setMajor_index(0);
            majorsBean.setZy_id(zyListBean.getSpcode());
            majorsBean.setSg_info(zyListBean.getSg_infos());
            majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
            majorsBean.setXuezhi(zyListBean.getLength());
            majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
            majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
            majorsBean.setZs_num(zyListBean.getNum());
            majorsBean.setSg_name(zyListBean.getSg_name());
            // The new entry's only major, so its major_index is 0.
            majorsBeans.add(majorsBean);
            dataBean.setMajors(majorsBeans);
            dataBeanList.add(dataBean);
            itemBean.setData(dataBeanList);
            saveAndUpload(context,itemBean);
            LogUtils.e("type=3 志愿表为空 添加新学校");
        } else {
            //获取已存志愿表
            VolunteerFormItemBean itemBean = getSavedForm();
            List<VolunteerFormItemBean.DataBean> dataBeanList = itemBean.getData();

            //判断添加的学校是否存在
            boolean isSchoolExist = true;
            int sameSchoolPos = 0;
            // A match needs the same school name and a stored major whose sg_name equals that of
            // group pos; when several entries match, sameSchoolPos ends on the last one.
            for (int j = 0; j < dataBeanList.size(); j++) {
                VolunteerFormItemBean.DataBean dataBean = dataBeanList.get(j);
                String a_name = schoolCCBean.getName();
                String c_name = dataBean.getSchoolName();
                if (c_name.equals(a_name)) {
                    // 相同学校+专业组 = 1专业组
                    for (int k=0;k<dataBean.getMajors().size();k++){
                        String b_name=dataBean.getMajors().get(k).getSg_name();
                        // pos must be a valid index into zy_groups, or this throws and the
                        // dispatcher drops the whole add.
                        if (b_name.equals(schoolCCBean.getZy_groups().get(pos).getSg_name())){
                            isSchoolExist = false;
                            sameSchoolPos = j;
                        }else {
                            LogUtils.e("无相同");
                        }
                    }
                }
            }
            //学校不存在
            if (isSchoolExist) {
                //批次不符时不使用传入的位置
                if (targetSchoolName.isEmpty()||!targetSchoolName.equals(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name())){
                    // Only a school with no matching group gets a new entry, so only then does the
                    // requested slot matter.
                    major_position=-1;
                }
                String a_name = zyListBean.getLocal_batch_name();//当前要添加的志愿
                ArrayList a_item = new ArrayList();  //收集同一志愿的全部item
                for (int j = 0; j < dataBeanList.size(); j++) {
                    String c_name = dataBeanList.get(j).getBatch_name();
                    if (a_name.equals(c_name)) {
                        a_item.add(dataBeanList.get(j).getIndex());
                    }
                }
                VolunteerFormItemBean.DataBean dataBean = new VolunteerFormItemBean.DataBean();
                //判断是否有此位置

                Collections.sort(a_item);
                // Same first-gap search as type 2, e.g. used slots [0, 2] give 1 and used slots
                // [0, 1] give 2.
                int f_pos = 0;
                for (int i = 0; i < a_item.size(); i++) {
                    if ((Integer) a_item.get(i) == f_pos) {
                        f_pos = (Integer) a_item.get(i) + 1;
                    } else {
                        break;
                    }
                }
                dataBean.setSchoolName(schoolCCBean.getName());
                dataBean.setSchoolCode(schoolCCBean.getSid());
                dataBean.setBatch_name(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name());
                dataBean.setSg_name(schoolCCBean.getSg_name());
                dataBean.setProbability(probability);

                if (major_position!=-1){
                    dataBean.setIndex(major_position);
                }else {
                    dataBean.setIndex(f_pos);
                }
                dataBean.setSchoolProType(special_group_position);


                dataBean.setYear(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getYear());
                setYears(dataBean, zyListBean);
                dataBean.setF985(schoolCCBean.getF985());
                dataBean.setF211(schoolCCBean.getF211());
                dataBean.setNature_name(schoolCCBean.getNature_name());
                dataBean.setCity(schoolCCBean.getCity());
                dataBean.setSg_name(schoolCCBean.getSg_name());
                dataBean.setDual_class_name(schoolCCBean.getDual_class_name());
                dataBean.setZs_code(schoolCCBean.getCode());

                List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeans = new ArrayList<>();
                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
                majorsBean.setMajorName(zyListBean.getSpname());
                majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
                majorsBean.setMajor_index(0);
                majorsBean.setZy_id(zyListBean.getSpcode());
                majorsBean.setSg_info(zyListBean.getSg_infos());
                majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
                majorsBean.setXuezhi(zyListBean.getLength());
                majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
                majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
                majorsBean.setZs_num(zyListBean.getNum());
                majorsBean.setSg_name(zyListBean.getSg_name());
                if (TextUtils.isEmpty(zyListBean.getTb_sn_code())) {
                    majorsBean.setTb_sp_code(zyListBean.getSpcode());
                } else {
                    majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
                }
                majorsBeans.add(majorsBean);
                dataBean.setMajors(majorsBeans);
                // The entry goes into the list held by itemBean, so saving itemBean below includes
                // it without another setData call.
                dataBeanList.add(dataBean);

                LogUtils.e("type=3 志愿表不空 添加新学校");
                saveAndUpload(context,itemBean);
            } else {
                //学校存在，向老学校中加入专业
                List<VolunteerFormItemBean.DataBean.MajorsBean> majorList= itemBean.getData().get(sameSchoolPos).getMajors();
                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
                majorsBean.setMajorName(zyListBean.getSpname());
                majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
                // The new major goes after the stored ones: with two majors already there it gets
                // major_index 2.
                majorsBean.setMajor_index(majorList.size());
                majorsBean.setZy_id(zyListBean.getSpcode());
                majorsBean.setSg_info(zyListBean.getSg_infos());
                majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
                majorsBean.setXuezhi(zyListBean.getLength());
                majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
                majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
                majorsBean.setZs_num(zyListBean.getNum());
                if (TextUtils.isEmpty(zyListBean.getTb_sn_code())) {
                    majorsBean.setTb_sp_code(zyListBean.getSpcode());
                } else {
                    majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
                }
                majorsBean.setSg_name(zyListBean.getSg_name());
                majorList.add(majorsBean);

                LogUtils.e("type=3 志愿表不空 旧学校 添加专业");
                saveAndUpload(context,itemBean);
            }

        }

    }

    // 专业组
    public final void addSchoolType1(SchoolCCBean schoolCCBean, SchoolCCBean.ZyGroupsBean.ZyListBean zyListBean,String probability,int position,String targetSchoolName,int special_group_position){
        //志愿表为空
        if (savedJson.isEmpty()) {
            //批次不符时不使用传入的位置
            if (targetSchoolName.isEmpty()||!targetSchoolName.equals(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name())){
                // -1 means no requested slot, and the entry then takes slot 0 below.
                position=-1;
            }
            VolunteerFormItemBean itemBean = new VolunteerFormItemBean();
            List<VolunteerFormItemBean.DataBean> dataBeanList = new ArrayList<>();

            VolunteerFormItemBean.DataBean dataBean = new VolunteerFormItemBean.DataBean();
            dataBean.setSchoolName(schoolCCBean.getName());
            dataBean.setSchoolCode(schoolCCBean.getSid());
            dataBean.setZs_code(schoolCCBean.getCode());
            dataBean.setBatch_name(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name());
            dataBean.setYear(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getYear());
            setYears(dataBean, zyListBean);
            dataBean.setF985(schoolCCBean.getF985());
            dataBean.setF211(schoolCCBean.getF211());
            dataBean.setNature_name(schoolCCBean.getNature_name());
            dataBean.setCity(schoolCCBean.getCity());
            dataBean.setSg_name(schoolCCBean.getSg_name());
            dataBean.setDual_class_name(schoolCCBean.getDual_class_name());
            dataBean.setProbability(probability);
            //目标院校
            if (position!=-1){
                dataBean.setIndex(position);
            }else {
                dataBean.setIndex(0);
            }
            dataBean.setSchoolProType(special_group_position);
            List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeans = new ArrayList<>();
            VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
            majorsBean.setSg_name(zyListBean.getSg_name());
            majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
            majorsBean.setMajorName(zyListBean.getSpname());
            majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
            majorsBean.setMajor_index(0);
            majorsBean.setZy_id(zyListBean.getSpcode());
            majorsBean.setSg_info(zyListBean.getSg_infos());
            majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
            majorsBean.setXuezhi(zyListBean.getLength());
            majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
            majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
            majorsBean.setZs_num(zyListBean.getNum());
            // The new entry's only major, inserted at the head of an empty list.
            majorsBeans.add(0, majorsBean);

            dataBean.setMajors(majorsBeans);
            dataBeanList.add(dataBean);
            itemBean.setData(dataBeanList);
            saveAndUpload(context,itemBean);
            //志愿表非空
        } else {
            //获取已存志愿表
            VolunteerFormItemBean itemBean = getSavedForm();
            List<VolunteerFormItemBean.DataBean> dataBeanList = itemBean.getData();

            //判断添加的学校是否存在
            boolean isSchoolExist = true;
            int sameSchoolPos = 0;
            // Only the school name is compared, not the group, so any stored entry of that school
            // takes the major; with several, the last one wins.
            for (int j = 0; j < dataBeanList.size(); j++) {
                if (dataBeanList.get(j).getSchoolName().equals(schoolCCBean.getName())) {
                    isSchoolExist = false;
                    sameSchoolPos = j;
                }
            }
            //学校不存在
            if (isSchoolExist) {
                //批次不符时不使用传入的位置
                if (targetSchoolName.isEmpty()||!targetSchoolName.equals(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name())){
                    position=-1;
                }
                //收集同一批次已占用的位置
                String a_name = zyListBean.getLocal_batch_name();
                ArrayList a_item = new ArrayList();
                for (int j = 0; j < dataBeanList.size(); j++) {
                    String c_name = dataBeanList.get(j).getBatch_name();
                    if (a_name.equals(c_name)) {
                        a_item.add(dataBeanList.get(j).getIndex());
                    }
                }
                VolunteerFormItemBean.DataBean dataBean = new VolunteerFormItemBean.DataBean();
                //判断是否有此位置
                Collections.sort(a_item);
                // First free slot in the batch, found by the same sorted walk, e.g. used slots [0,
                // 1] give 2 and [1] gives 0.
                int f_pos = 0;
                for (int i = 0; i < a_item.size(); i++) {
                    if ((Integer) a_item.get(i) == f_pos) {
                        f_pos = (Integer) a_item.get(i) + 1;
                    } else {
                        break;
                    }
                }


                dataBean.setSchoolName(schoolCCBean.getName());
                dataBean.setSchoolCode(schoolCCBean.getSid());
                dataBean.setBatch_name(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getLocal_batch_name());
                dataBean.setSg_name(schoolCCBean.getSg_name());
                dataBean.setProbability(probability);
                // A requested slot is used as given, without checking whether another entry
                // already holds it.
                if (position!=-1){
                    dataBean.setIndex(position);
                }else {
                    dataBean.setIndex(f_pos);
                }
                dataBean.setSchoolProType(special_group_position);
                dataBean.setZs_code(schoolCCBean.getCode());
                List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeans = new ArrayList<>();
                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
                if (TextUtils.isEmpty(zyListBean.getTb_sn_code())) {
                    majorsBean.setTb_sp_code(zyListBean.getSpcode());
                } else {
                    majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
                }
                majorsBean.setMajorName(zyListBean.getSpname());
                majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
                majorsBean.setZy_id(zyListBean.getSpcode());
                majorsBean.setSg_info(zyListBean.getSg_infos());
                majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
                majorsBean.setXuezhi(zyListBean.getLength());
                majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
                majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
                majorsBean.setZs_num(zyListBean.getNum());
                majorsBean.setSg_name(zyListBean.getSg_name());

                dataBean.setYear(schoolCCBean.getZy_groups().get(0).getZy_list().get(0).getYear());
                setYears(dataBean, zyListBean);
                dataBean.setF985(schoolCCBean.getF985());
                dataBean.setF211(schoolCCBean.getF211());
                dataBean.setNature_name(schoolCCBean.getNature_name());
                dataBean.setCity(schoolCCBean.getCity());
                dataBean.setSg_name(schoolCCBean.getSg_name());
                dataBean.setDual_class_name(schoolCCBean.getDual_class_name());

                majorsBeans.add(majorsBean);
                dataBean.setMajors(majorsBeans);
                dataBeanList.add(dataBean);

            } else {
                //学校存在，向老学校中加入专业
                itemBean = getSavedForm();
                List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeans = itemBean.getData().get(sameSchoolPos).getMajors();
                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = new VolunteerFormItemBean.DataBean.MajorsBean();
                if (TextUtils.isEmpty(zyListBean.getTb_sn_code())) {
                    majorsBean.setTb_sp_code(zyListBean.getSpcode());
                } else {
                    majorsBean.setTb_sp_code(zyListBean.getTb_sn_code());
                }
                majorsBean.setMajorName(zyListBean.getSpname());
                majorsBean.setSp_detail(zyListBean.getLength() + "/" + zyListBean.getTuition() + "元");
                // The new major goes after the stored ones, so its major_index equals the count
                // before the add.
                majorsBean.setMajor_index(majorsBeans.size());
                majorsBean.setZy_id(zyListBean.getSpcode());
                majorsBean.setSg_info(zyListBean.getSg_infos());
                majorsBean.setXuefei(String.valueOf(zyListBean.getTuition()));
                majorsBean.setXuezhi(zyListBean.getLength());
                majorsBean.setMin_section(String.valueOf(zyListBean.getMin_section()));
                majorsBean.setMin_score(String.valueOf(zyListBean.getMin()));
                majorsBean.setZs_num(zyListBean.getNum());
                majorsBean.setSg_name(zyListBean.getSg_name());

                majorsBeans.add(majorsBean);
            }
            // One save covers both branches, since each changed a list held by this itemBean.
            saveAndUpload(context,itemBean);
        }
    }

    //清空志愿表
    public void clearVolunteerForm(){
        // An empty string is stored rather than the key being removed, so getSavedJson returns ""
        // and the next add starts a new form.
        MMKV.defaultMMKV().encode("spf_volunteer","");
        // The server gets an empty form as well; success needs no action, and a failure only shows
        // a toast while the local copy stays cleared.
        ApiRequests.updateVolunteerForm(context, "", new ResultCallback<BaseBean<VoluteerBean>>() {
            @Override
            public void onSuccess(BaseBean<VoluteerBean> result) {

            }
            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Matches by school name and by major name (spname against majorName), not by code, and
     * branches on provinceConfig as last set by the constructor or the dispatcher.
     */
    public void removeMajor(SchoolCCBean schoolCCBean ,SchoolCCBean.ZyGroupsBean.ZyListBean zyListBean) {//删除专业
        VolunteerFormItemBean itemBean = getSavedForm();
        List<VolunteerFormItemBean.DataBean> dataBeanList = itemBean.getData();
        //专业
        if (provinceConfig.getVolunteer_type() == 2) {
            //只剩最后一个志愿时 調用清空志願填
            if (dataBeanList.size() == 1){
                // With a single stored entry the form is cleared without checking whether that
                // entry holds this major.
                clearVolunteerForm();
            }else {
                // An entry that holds the major is dropped whole, since under type 2 each entry
                // carries one major.
                for (int j = 0; j < dataBeanList.size(); j++) {
                    String a_name =schoolCCBean.getName();
                    String c_name = dataBeanList.get(j).getSchoolName();
                    if (c_name.equals(a_name)) {
                        List<VolunteerFormItemBean.DataBean.MajorsBean> majors = dataBeanList.get(j).getMajors();
                        for (int k = 0; k < majors.size(); k++) {
                            VolunteerFormItemBean.DataBean.MajorsBean majorsBean = majors.get(k);
                            String a_major=zyListBean.getSpname();
                            String c_major=majorsBean.getMajorName();
                            if (c_major.equals(a_major)) {
                                dataBeanList.remove(j);
                                break;
                            }
                        }
                    }
                }
                // The form is saved and uploaded even when no entry matched.
                saveAndUpload(context,itemBean);
            }
        }else if (provinceConfig.getVolunteer_type() == 3){
            //只剩最后一个志愿时 調用清空志願填
            if (dataBeanList.size() == 1 && dataBeanList.get(0).getMajors().size()==1){
                clearVolunteerForm();
            }else {
                // The entry of this school that holds the major decides the branch. If it holds a
                // single major, the matching entry is removed whole. Otherwise only the matching
                // major is removed from it.
                boolean findSchoolNameIsequal = false;
                for (int index = 0; index < dataBeanList.size(); index++) {
                    if (dataBeanList.get(index).getSchoolName().equals(schoolCCBean.getName())) {
                        for (VolunteerFormItemBean.DataBean.MajorsBean m : dataBeanList.get(index).getMajors()) {
                            if (m.getMajorName().equals(zyListBean.getSpname())) {
                                // Each match overwrites the flag, so a later matching entry with
                                // several majors sets it back to false.
                                findSchoolNameIsequal = dataBeanList.get(index).getMajors().size() == 1;
                            }
                        }
                    }
                }
                if (findSchoolNameIsequal) {
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        String a_name = schoolCCBean.getName();
                        String c_name = dataBeanList.get(j).getSchoolName();
                        if (c_name.equals(a_name)) {
                            List<VolunteerFormItemBean.DataBean.MajorsBean> majors = dataBeanList.get(j).getMajors();
                            for (int k = 0; k < majors.size(); k++) {
                                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = majors.get(k);
                                String a_major = zyListBean.getSpname();
                                String c_major = majorsBean.getMajorName();
                                if (c_major.equals(a_major)) {
                                    dataBeanList.remove(j);
                                    // Saved inside the loop on each match, so each removal writes
                                    // and uploads the whole form.
                                    saveAndUpload(context,itemBean);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        String a_name = schoolCCBean.getName();
                        String c_name = dataBeanList.get(j).getSchoolName();
                        if (c_name.equals(a_name)) {
                            List<VolunteerFormItemBean.DataBean.MajorsBean> majors = dataBeanList.get(j).getMajors();
                            for (int k = 0; k < majors.size(); k++) {
                                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = majors.get(k);
                                String a_major = zyListBean.getSpname();
                                String c_major = majorsBean.getMajorName();
                                if (c_major.equals(a_major)) {
                                    // Only the major goes; the entry stays with its remaining
                                    // majors, whose major_index values are left as they were.
                                    majors.remove(k);
                                    saveAndUpload(context,itemBean);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }else if (provinceConfig.getVolunteer_type() == 1){
            //只剩最后一个志愿时 調用清空志願填
            if (dataBeanList.size() == 1 && dataBeanList.get(0).getMajors().size()==1){
                // Clearing needs both a single entry and a single major in it; any other case
                // edits the form below.
                clearVolunteerForm();
            }else {
                // For type 1, the last entry with this school name decides between removing the
                // entry and removing only the major.
                boolean findSchoolNameIsequal = false;
                for (int index = 0; index < dataBeanList.size(); index++) {
                    if (dataBeanList.get(index).getSchoolName().equals(schoolCCBean.getName())) {
                        // The major itself is not checked here, only the entry's major count.
                        findSchoolNameIsequal = dataBeanList.get(index).getMajors().size() == 1;
                    }
                }
                if (findSchoolNameIsequal) {
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        String a_name = schoolCCBean.getName();
                        String c_name = dataBeanList.get(j).getSchoolName();
                        if (c_name.equals(a_name)) {
                            List<VolunteerFormItemBean.DataBean.MajorsBean> majors = dataBeanList.get(j).getMajors();
                            for (int k = 0; k < majors.size(); k++) {
                                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = majors.get(k);
                                String a_major = zyListBean.getSpname();
                                String c_major = majorsBean.getMajorName();
                                if (c_major.equals(a_major)) {
                                    dataBeanList.remove(j);
                                    saveAndUpload(context,itemBean);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    for (int j = 0; j < dataBeanList.size(); j++) {
                        String a_name = schoolCCBean.getName();
                        String c_name = dataBeanList.get(j).getSchoolName();
                        if (c_name.equals(a_name)) {
                            List<VolunteerFormItemBean.DataBean.MajorsBean> majors = dataBeanList.get(j).getMajors();
                            for (int k = 0; k < majors.size(); k++) {
                                VolunteerFormItemBean.DataBean.MajorsBean majorsBean = majors.get(k);
                                String a_major = zyListBean.getSpname();
                                String c_major = majorsBean.getMajorName();
                                if (c_major.equals(a_major)) {
                                    majors.remove(k);
                                    // Saved inside the loop on each match, so each removal writes
                                    // and uploads the whole form.
                                    saveAndUpload(context,itemBean);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    // The plan year and the year of the lowest score, which the form's preview puts before 计划 and 最低分.
    private static void setYears(VolunteerFormItemBean.DataBean dataBean, SchoolCCBean.ZyGroupsBean.ZyListBean zyListBean) {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric year such
        // as "abc"; inside an add that exception reaches the dispatcher's catch.
        dataBean.setZs_year_new(Integer.parseInt(zyListBean.getYear()));
        // min_score_year is left unset when source_year is null, but a non-null, non-numeric value
        // still throws.
        if (zyListBean.getSource_year() != null) {
            dataBean.setMin_score_year(Integer.parseInt(zyListBean.getSource_year()));
        }
    }

    // 删除志愿表中的学校
    public void removeSchoolItem(VolunteerFormItemBean.DataBean dataBean) {
        // Parsed fresh from storage, so the passed dataBean is used only for its school and first
        // major names.
        VolunteerFormItemBean itemBean = getSavedForm();
        List<VolunteerFormItemBean.DataBean> dataBeanList = itemBean.getData();
        //只剩最后一个志愿时 調用清空志願填
        if (dataBeanList.size() == 1){
            clearVolunteerForm();
        }else {
            // An entry matches on school name plus the name of its first major, so both the stored
            // entry and dataBean need at least one major; only the first match is removed.
            for (int i = 0; i < dataBeanList.size(); i++) {
                String b = dataBeanList.get(i).getSchoolName();
                String b_major =dataBeanList.get(i).getMajors().get(0).getMajorName();
                if (b.equals(dataBean.getSchoolName()) && b_major.equals(dataBean.getMajors().get(0).getMajorName())) {
                    dataBeanList.remove(i);
                    break;
                }
            }
            saveAndUpload(context,itemBean);
        }
    }


    //  从志愿表中取出该批次已存储的所有志愿
    public List<VolunteerFormItemBean.DataBean> getItemsByBatch(String batchName){
        // Reads storage directly rather than the savedJson field, so it reflects the latest write
        // by any method.
        String json=getSavedJson();
        List<VolunteerFormItemBean.DataBean> itemBeanList=new ArrayList<>();
        // With nothing stored, placeholder entries are built from the province config and only
        // returned; nothing is written to storage on this path.
        if (TextUtils.isEmpty(json)){
            //如果为空 初始化所有志愿
            ProvinceConfigBean provinceConfigBean= LoginManager.getInstance().getProvinceConfig(LoginManager.getInstance().getUserInfo().getProvince());
            // For batches with 3 and 2 slots and a major count of 6, this builds 5 placeholder
            // entries, each showing 6 placeholder majors.
            int majorNum=provinceConfigBean.getMajor_count();
            List<ProvinceConfigBean.BatchBean> batchBeanList=provinceConfigBean.getBatch();
            for (int j = 0; j < batchBeanList.size(); j++) {
                ProvinceConfigBean.BatchBean batchBean= batchBeanList.get(j);
                // One list per batch, shared by every placeholder entry of that batch.
                List<VolunteerFormItemBean.DataBean.MajorsBean> majorsBeanList=new ArrayList<>();
                for (int i2=0;i2< majorNum;i2++){
                    majorsBeanList.add(new VolunteerFormItemBean.DataBean.MajorsBean(i2));
                }
                for (int i = 0; i < batchBean.getNum(); i++) {
                    VolunteerFormItemBean.DataBean itemBean = new VolunteerFormItemBean.DataBean(i);
                    itemBean.setBatch_name(batchBean.getBatch_name());
                    itemBean.setMajors(majorsBeanList);
                    itemBeanList.add(itemBean);
                }
            }
            VolunteerFormItemBean itemBeanArray=new VolunteerFormItemBean();
            itemBeanArray.setData(itemBeanList);
        }else {
            VolunteerFormItemBean itemBean=getSavedForm();
            // Entries are copied into a new list, so adding to or removing from the returned list
            // does not touch the parsed form.
            itemBeanList.addAll(itemBean.getData());
        }
        //筛选出批次为 batchName 的 items
        List<VolunteerFormItemBean.DataBean> itemBeanBatchList=new ArrayList<>();
        for (int i = 0; i < itemBeanList.size(); i++) {
            // Exact string match on batch_name; a batch name that no entry carries gives an empty
            // list.
            if (itemBeanList.get(i).getBatch_name().equals(batchName)){
                itemBeanBatchList.add(itemBeanList.get(i));
            }
        }
        return itemBeanBatchList;
    }

    public String getSavedJson() {
        // MMKV returns the default "" when the key is absent, so a missing key and a cleared form
        // look the same to callers.
        String json = MMKV.defaultMMKV().decodeString("spf_volunteer", "");
        if (json.isEmpty()) {
            return "";
        } else {
            return json;
        }
    }

    public VolunteerFormItemBean getSavedForm() {
        // Each call builds a new object; with nothing stored it returns a bare
        // VolunteerFormItemBean whose data list is not set here.
        if (getSavedJson().isEmpty()){
            return new VolunteerFormItemBean();
        }else {
            return GsonUtils.fromJson(getSavedJson(), VolunteerFormItemBean.class);
        }
    }

    /**
     * The given list replaces every entry of the stored form, so passing one batch's items from
     * getItemsByBatch leaves only that batch.
     */
    public void saveItems(List<VolunteerFormItemBean.DataBean> itemBeanBatchList) {
        VolunteerFormItemBean itemBean=getSavedForm();
        itemBean.setData(itemBeanBatchList);
        saveAndUpload(context,itemBean);
    }
    public void saveAndUpload(Context context,VolunteerFormItemBean itemBean){
        // The local write comes first and stays even if the upload fails; a failure only shows the
        // error message as a toast.
        MMKV.defaultMMKV().encode("spf_volunteer",GsonUtils.toJson(itemBean));
        // Serialises the form again for the upload, from the same object state as the local copy.
        ApiRequests.updateVolunteerForm(context, GsonUtils.toJson(itemBean), new ResultCallback<BaseBean<VoluteerBean>>() {
            @Override
            public void onSuccess(BaseBean<VoluteerBean> result) {
                Log.d("TAG", "onSuccess: ");

            }

            @Override
            public void onError(ApiException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });

    }
    /**
     * 从服务器同步志愿表数据到本地
     */
    public void syncFromServer() {
        // Asynchronous: the server's zyb_data replaces the stored form when the response arrives.
        // savedJson is not updated, but the next add re-reads storage through the dispatcher.
        ApiRequests.getVolunteerForm(context, new ResultCallback<BaseBean<VoluteerBean>>() {
            @Override
            public void onSuccess(BaseBean<VoluteerBean> result) {
                String zybData = result.getData().getZyb_data();
                // Stored as received; an empty zyb_data leads the next add to start a new form.
                MMKV.defaultMMKV().encode("spf_volunteer", zybData);
            }

            @Override
            public void onError(ApiException e) {
                // 加载失败，使用本地缓存数据
            }
        });
    }
}
