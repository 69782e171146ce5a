/*
 * Models a questionnaire response as three nested levels: a wrapper with a status code and
 * message, a DataEntity with header values and the list of questions, and per-question entries
 * that each hold two lists of items. Every level implements Parcelable, and each writeToParcel
 * delegates to the level below (writeParcelable for the single DataEntity, writeTypedList for the
 * lists), so flattening the wrapper flattens the whole tree. Reading mirrors writing through each
 * class's protected Parcel constructor and its CREATOR. The question entries also implement
 * MultiItemEntity, so a multi-type list adapter can pick a layout from the question type.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Response wrapper with a status code, a message and the questionnaire payload; parcelable.
 */
public class QuestionnaireBackBean implements Parcelable {

    /**
     * The status code is held as a String, not a number, so checks against it have to compare
     * strings.
     */
    private String code;
    private String message;
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    /**
     * data is written with writeParcelable, which stores its class name first, so a null data
     * comes back as null after the round trip. The flags are passed through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    public QuestionnaireBackBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order that writeToParcel writes. readParcelable is given DataEntity's
     * class loader because the stored nested class name has to be resolved while unmarshalling.
     */
    protected QuestionnaireBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Android uses this field to rebuild the wrapper. newArray returns an array whose slots are
     * all null.
     */
    public static final Parcelable.Creator<QuestionnaireBackBean> CREATOR = new Parcelable.Creator<QuestionnaireBackBean>() {
        @Override
        public QuestionnaireBackBean createFromParcel(Parcel source) {
            return new QuestionnaireBackBean(source);
        }

        @Override
        public QuestionnaireBackBean[] newArray(int size) {
            return new QuestionnaireBackBean[size];
        }
    };

    /**
     * The questionnaire payload: header values plus the ordered list of questions. writeTypedList
     * writes the elements in sequence, so the question order survives parcelling.
     */
    public static class DataEntity implements Parcelable {

        private int signNum;
        private boolean hasAnswer;
        private String activityTitle;
        private int state;
        private String dataDes;
        private List<QuestionAndAnswerListEntity> questionAndAnswerList;

        public int getSignNum() {
            return signNum;
        }

        public void setSignNum(int signNum) {
            this.signNum = signNum;
        }

        public boolean isHasAnswer() {
            return hasAnswer;
        }

        public void setHasAnswer(boolean hasAnswer) {
            this.hasAnswer = hasAnswer;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getDataDes() {
            return dataDes;
        }

        public void setDataDes(String dataDes) {
            this.dataDes = dataDes;
        }

        public List<QuestionAndAnswerListEntity> getQuestionAndAnswerList() {
            return questionAndAnswerList;
        }

        public void setQuestionAndAnswerList(List<QuestionAndAnswerListEntity> questionAndAnswerList) {
            this.questionAndAnswerList = questionAndAnswerList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * hasAnswer is stored as a single byte, 1 for true and 0 for false. The question list is
         * written as a length followed by each element, or as -1 when the list is null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.signNum);
            dest.writeByte(this.hasAnswer ? (byte) 1 : (byte) 0);
            dest.writeString(this.activityTitle);
            dest.writeInt(this.state);
            dest.writeString(this.dataDes);
            dest.writeTypedList(this.questionAndAnswerList);
        }

        public DataEntity() {
        }

        /**
         * Mirrors writeToParcel. Any non-zero byte reads back as true. createTypedArrayList
         * returns null when -1 was written, so a null list stays null instead of becoming empty.
         */
        protected DataEntity(Parcel in) {
            this.signNum = in.readInt();
            this.hasAnswer = in.readByte() != 0;
            this.activityTitle = in.readString();
            this.state = in.readInt();
            this.dataDes = in.readString();
            this.questionAndAnswerList = in.createTypedArrayList(QuestionAndAnswerListEntity.CREATOR);
        }

        /**
         * The wrapper's readParcelable finds this field by reflection on the class name it stored
         * while writing.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        /**
         * One question entry. Choice and text questions share this type; they differ only in
         * questionType and in which of the two item lists or the answer string are filled.
         */
        public static class QuestionAndAnswerListEntity implements Parcelable, MultiItemEntity {

            private int activityId; //活动id
            private int questionId; //问题id
            private String questionName;//问题文本描述
            private int questionType;//问题类型（1选择题，2问答题）
            private List<QuestionItemListEntity> answerList;//答案集合
            private String answer;//答案
            /**
             * Shares its element type with answerList, so both lists are rebuilt with the same
             * QuestionItemListEntity.CREATOR.
             */
            private List<QuestionItemListEntity> questionItemList;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public List<QuestionItemListEntity> getAnswerList() {
                return answerList;
            }

            public void setAnswerList(List<QuestionItemListEntity> answerList) {
                this.answerList = answerList;
            }

            public List<QuestionItemListEntity> getQuestionItemList() {
                return questionItemList;
            }

            public void setQuestionItemList(List<QuestionItemListEntity> questionItemList) {
                this.questionItemList = questionItemList;
            }

            /**
             * Returns questionType unchanged as the adapter's item type. For example, a type 1
             * question and a type 2 question report 1 and 2 and can get different layouts; any
             * other value is passed through as it is.
             */
            @Override
            public int getItemType() {
                return questionType;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public QuestionAndAnswerListEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order is int, int, string, int, list, string, list. The answer string sits
             * between the two typed lists, and the Parcel constructor must follow exactly this
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.activityId);
                dest.writeInt(this.questionId);
                dest.writeString(this.questionName);
                dest.writeInt(this.questionType);
                dest.writeTypedList(this.answerList);
                dest.writeString(this.answer);
                dest.writeTypedList(this.questionItemList);
            }

            /**
             * Reads back in write order. Each list comes back as a new ArrayList, or as null if
             * null was written.
             */
            protected QuestionAndAnswerListEntity(Parcel in) {
                this.activityId = in.readInt();
                this.questionId = in.readInt();
                this.questionName = in.readString();
                this.questionType = in.readInt();
                this.answerList = in.createTypedArrayList(QuestionItemListEntity.CREATOR);
                this.answer = in.readString();
                this.questionItemList = in.createTypedArrayList(QuestionItemListEntity.CREATOR);
            }

            /**
             * DataEntity's Parcel constructor passes this directly to createTypedArrayList to
             * rebuild the question list.
             */
            public static final Creator<QuestionAndAnswerListEntity> CREATOR = new Creator<QuestionAndAnswerListEntity>() {
                @Override
                public QuestionAndAnswerListEntity createFromParcel(Parcel source) {
                    return new QuestionAndAnswerListEntity(source);
                }

                @Override
                public QuestionAndAnswerListEntity[] newArray(int size) {
                    return new QuestionAndAnswerListEntity[size];
                }
            };

            /**
             * The innermost level of the tree: an item name, the questionId it belongs to and its
             * own questionItemId.
             */
            public static class QuestionItemListEntity implements Parcelable {

                private String itemName;
                private int questionId;
                private int questionItemId;

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(int questionId) {
                    this.questionId = questionId;
                }

                public int getQuestionItemId() {
                    return questionItemId;
                }

                public void setQuestionItemId(int questionItemId) {
                    this.questionItemId = questionItemId;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The Parcel constructor below depends on this field order: one string, then two
                 * ints.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.itemName);
                    dest.writeInt(this.questionId);
                    dest.writeInt(this.questionItemId);
                }

                public QuestionItemListEntity() {
                }

                protected QuestionItemListEntity(Parcel in) {
                    this.itemName = in.readString();
                    this.questionId = in.readInt();
                    this.questionItemId = in.readInt();
                }

                /**
                 * Used twice for each question, once for answerList and once for questionItemList.
                 */
                public static final Parcelable.Creator<QuestionItemListEntity> CREATOR = new Parcelable.Creator<QuestionItemListEntity>() {
                    @Override
                    public QuestionItemListEntity createFromParcel(Parcel source) {
                        return new QuestionItemListEntity(source);
                    }

                    @Override
                    public QuestionItemListEntity[] newArray(int size) {
                        return new QuestionItemListEntity[size];
                    }
                };
            }
        }
    }
}
