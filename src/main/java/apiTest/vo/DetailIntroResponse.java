/*
 * Holds one detailIntro response item: the shared ResponseCommon fields plus intro fields, all
 * strings, with toString including parent fields.
 */
package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//추가 정보 조회 (detailIntro) 응답 item
@Getter
@Setter
@ToString(callSuper = true)
public class DetailIntroResponse extends ResponseCommon {
	private String infocenter, opendate, restdate, usetime, useseason, parking, chkbabycarriage, chkpet, chkcreditcard, expguide;
}
