package apiTest.vo;

import lombok.Getter;
import lombok.Setter;

//모든 서비스의 공통 요청 파라매터 : 필드명 = URL 파라매터명
@Getter
@Setter
public class RequestCommon {
	private String serviceKey; // 인증키
	private String numOfRows; // 한 페이지 결과 수 (기본 10)
	private String pageNo; // 페이지 번호 (기본 1)
	/**
	 * Capitalised like the URL parameter. Lombok still generates getMobileOS and setMobileOS.
	 */
	private String MobileOS; // IOS, AND, WIN, ETC
	private String MobileApp; // 서비스명(앱 이름)
}
