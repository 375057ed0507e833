/*
 * Maps day numbers 1 to 7, with Monday as 1, to constants whose toString returns the Russian day
 * name, so string concatenation shows that name.
 */
package ru.obvevex.registraturealania.models;

public enum DayOfWeek{
    MONDAY(1, "Понедельник"),
    TUESDAY(2, "Вторник"),
    WEDNESDAY(3, "Среда"),
    THURSDAY(4, "Четверг"),
    FRIDAY(5, "Пятница"),
    SATURDAY(6, "Суббота"),
    SUNDAY(7, "Воскресенье");

    private Integer mNumber;
    private String mRussianName;

    private DayOfWeek(Integer number, String russianName){
        mNumber = number;
        mRussianName = russianName;
    }

    public static DayOfWeek getEnum(Integer number){
        for (DayOfWeek dayOfWeek : values()){
            if (dayOfWeek.mNumber.equals(number))
                return dayOfWeek;
        }
        // Reached for null or any number outside 1 to 7, such as 0 or 8.
        throw new IllegalArgumentException();
    }

    @Override
    public String toString(){
        return mRussianName;
    }
}
